// Stand-in for the GroMore SDK: loads native express ads; a unit id gets count placeholder ads of the requested
// size, posted on the main looper.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.stub.StubAds;

import java.util.ArrayList;
import java.util.List;

public class GMNativeAdLoader {

    private final Activity activity;
    private final String unitId;

    public GMNativeAdLoader(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void loadAd(final int widthDp, final int heightDp, final int count, final GMNativeAdLoadCallback callback) {
        final AdError error = StubAds.unitIdError(unitId);
        StubAds.post(() -> {
            if (error != null) {
                callback.onAdLoadedFail(error);
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new GMNativeAd(activity, widthDp, heightDp));
            }
            callback.onAdLoaded(ads);
        });
    }
}
