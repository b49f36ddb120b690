// Stand-in for the GroMore SDK: a splash ad; loading with a unit id succeeds, and showing puts a full-size
// placeholder into the given container, removed again with onAdDismiss 3 s later.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.stub.StubAds;

public class GMSplashAd {

    /** How long the placeholder stays before it is dismissed. */
    private static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final String unitId;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /** The result is posted on the main looper. */
    public void loadAd(final GMSplashAdLoadCallback callback) {
        final AdError error = StubAds.unitIdError(unitId);
        StubAds.post(() -> {
            if (error != null) {
                callback.onSplashAdLoadFail(error);
            } else {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(final ViewGroup container) {
        final View placeholder = StubAds.placeholder(activity,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(placeholder);
        StubAds.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        StubAds.postDelayed(() -> {
            container.removeView(placeholder);
            if (listener != null) {
                listener.onAdDismiss();
            }
        }, SHOW_MILLIS);
    }
}
