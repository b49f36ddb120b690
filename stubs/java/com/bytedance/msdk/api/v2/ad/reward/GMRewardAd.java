// Stand-in for the GroMore SDK: a reward video ad; loading with a unit id makes it ready, and showing plays
// the callbacks show, video complete, reward verify and closed on the main looper.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.stub.StubAds;

import java.util.Map;

public class GMRewardAd {

    private final String unitId;
    private GMRewardedAdListener listener;
    private int orientation;
    private boolean ready;

    public GMRewardAd(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    /** Load and cache callbacks are posted on the main looper. */
    public void loadAd(int orientation, final GMRewardedAdLoadCallback callback) {
        this.orientation = orientation;
        final AdError error = StubAds.unitIdError(unitId);
        StubAds.post(() -> {
            if (error != null) {
                callback.onRewardVideoLoadFail(error);
                return;
            }
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** The placeholder is never played again, so this listener is never called. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    /** Posted, so a listener set right after this call still hears the whole show. */
    public void showRewardAd(final Activity activity) {
        StubAds.post(() -> {
            if (listener == null) {
                return;
            }
            Map<String, Object> customData = StubAds.rewardData(unitId, activity);
            customData.put("orientation", orientation);
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem(customData));
            listener.onRewardedAdClosed();
        });
    }
}
