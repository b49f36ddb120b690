// Stand-in for the GroMore SDK: an interstitial-full ad; loading with a unit id makes it ready, and showing
// plays the callbacks show, video complete, reward verify and closed on the main looper.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.stub.StubAds;

public class GMInterstitialFullAd {

    private final String unitId;
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    /** Load and cache callbacks are posted on the main looper. */
    public void loadAd(final GMInterstitialFullAdLoadCallback callback) {
        final AdError error = StubAds.unitIdError(unitId);
        StubAds.post(() -> {
            if (error != null) {
                callback.onInterstitialFullLoadFail(error);
                return;
            }
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /** Posted, so a listener set right after this call still hears the whole show. */
    public void showAd(final Activity activity) {
        StubAds.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onInterstitialFullShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem(StubAds.rewardData(unitId, activity)));
            listener.onInterstitialFullClosed();
        });
    }
}
