package com.norbelia.total.ads.gromore

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback

/**
 * Loads a splash ad. With showWhenLoaded it shows the ad itself, over the activity's content, as soon as it
 * has loaded; the listener hears the show and the dismiss.
 */
class AdSplashManager(
    private val activity: Activity,
    private val showWhenLoaded: Boolean,
    private val loadCallback: GMSplashAdLoadCallback,
    private val listener: GMSplashAdListener
) {
    fun loadSplashAd(id: String?) {
        val splashAd = GMSplashAd(activity, id)
        splashAd.setAdSplashListener(listener)
        splashAd.loadAd(object : GMSplashAdLoadCallback {
            override fun onSplashAdLoadSuccess() {
                loadCallback.onSplashAdLoadSuccess()
                if (showWhenLoaded) {
                    splashAd.showAd(activity.findViewById<ViewGroup>(android.R.id.content))
                }
            }

            override fun onSplashAdLoadFail(adError: AdError) = loadCallback.onSplashAdLoadFail(adError)

            override fun onAdLoadTimeout() = loadCallback.onAdLoadTimeout()
        })
    }
}
