// Stand-in for the GroMore SDK: a banner ad; a load with a unit id makes a placeholder of the requested size,
// and the listener hears onAdShow when that placeholder is on screen.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.stub.StubAds;

public class GMBannerAd {

    private final Activity activity;
    private final String unitId;
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /** Loads a banner of widthDp x heightDp; the callback is posted on the main looper. */
    public void loadAd(final int widthDp, final float heightDp, final GMBannerAdLoadCallback callback) {
        final AdError error = StubAds.unitIdError(unitId);
        StubAds.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            bannerView = StubAds.placeholder(activity,
                    StubAds.dpToPx(activity, widthDp), StubAds.dpToPx(activity, heightDp));
            StubAds.whenShown(bannerView, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
            callback.onAdLoaded();
        });
    }

    /** The placeholder once loaded, null before. */
    public View getBannerView() {
        return bannerView;
    }
}
