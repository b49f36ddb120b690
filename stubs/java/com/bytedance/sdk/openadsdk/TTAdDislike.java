package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangolin ad SDK's dislike dialog: only its callback, which the stand-in's
 * express view calls on a long click.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
