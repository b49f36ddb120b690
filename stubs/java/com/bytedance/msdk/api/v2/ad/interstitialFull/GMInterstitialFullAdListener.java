// Stand-in for the GroMore SDK: what happens while an interstitial-full ad is shown.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {

    void onInterstitialFullShow();

    void onInterstitialFullClick();

    void onInterstitialFullClosed();

    void onInterstitialFullShowFail(AdError adError);

    void onVideoError();

    void onSkippedVideo();

    void onVideoComplete();

    void onRewardVerify(RewardItem rewardItem);

    void onAdLeftApplication();

    void onAdOpened();
}
