package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the Pangolin ad SDK's entry point: init answers at once, success for a non-empty
 * app id, else fail.
 */
public final class TTAdSdk {
    /** The fail code for an empty app id. */
    public static final int ERROR_EMPTY_APP_ID = 4000;

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (TextUtils.isEmpty(config.appId)) {
            callback.fail(ERROR_EMPTY_APP_ID, "app id is empty");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
