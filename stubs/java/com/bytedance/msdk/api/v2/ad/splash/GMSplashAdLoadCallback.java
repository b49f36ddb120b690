// Stand-in for the GroMore SDK: the result of a splash load.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {

    void onSplashAdLoadSuccess();

    void onSplashAdLoadFail(AdError adError);

    /** Not called by the stand-in, which answers every load at once. */
    void onAdLoadTimeout();
}
