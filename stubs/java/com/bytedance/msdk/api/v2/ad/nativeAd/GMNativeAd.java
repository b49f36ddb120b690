// Stand-in for the GroMore SDK: one native express ad; its express view is a placeholder of the requested size,
// render() reports that size, and the listener hears onAdShow when the placeholder is on screen.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.stub.StubAds;

public class GMNativeAd {

    private final int widthDp;
    private final int heightDp;
    private final View expressView;
    private GMNativeExpressAdListener listener;

    GMNativeAd(Context context, int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        expressView = StubAds.placeholder(context,
                StubAds.dpToPx(context, widthDp), StubAds.dpToPx(context, heightDp));
        StubAds.whenShown(expressView, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    /** The placeholder offers no "not interested" menu. */
    public boolean hasDislike() {
        return false;
    }

    /** Kept for the caller's sake; with no menu (see hasDislike) the callback is never called. */
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    /** The placeholder is no video, so the video listener is never called. */
    public void setVideoListener(GMVideoListener listener) {
    }

    /** Reports render success with the requested size in dp. */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(widthDp, heightDp);
        }
    }

    public View getExpressView() {
        return expressView;
    }
}
