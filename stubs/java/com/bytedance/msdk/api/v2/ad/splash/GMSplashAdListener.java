// Stand-in for the GroMore SDK: what happens to a shown splash.
package com.bytedance.msdk.api.v2.ad.splash;

public interface GMSplashAdListener {

    void onAdShow();

    void onAdClicked();

    void onAdSkip();

    void onAdDismiss();
}
