/*
 * Wraps one GroMore interstitial-full load. loadAdWithCallback creates the ad and passes its load,
 * cache and failure events to the caller's callback, recording the failure so AdLoadInfo's log can
 * show it. gmInterstitialFullAd gives the caller the ad of the latest load to check and show.
 */
package com.norbelia.total.ads.gromore

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.norbelia.total.utils.AGLogger

/**
 * Loads one interstitial-full ad and logs what is known of the load.
 */
class AdInterstitialFullManager(
    private val activity: Activity,
    private val loadCallback: GMInterstitialFullAdLoadCallback
) : AdLoadInfo(TAG, "interstitial full") {
    /** The ad of the last load; ready once that load succeeds. */
    var gmInterstitialFullAd: GMInterstitialFullAd? = null
        private set


    /**
     * The id is stored and the previous error cleared before the ad is created; each call replaces
     * gmInterstitialFullAd, so the print methods describe only the latest load.
     */
    fun loadAdWithCallback(id: String?) {
        startLoad(id)
        gmInterstitialFullAd = GMInterstitialFullAd(activity, id).apply {
            loadAd(object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullAdLoad() = loadCallback.onInterstitialFullAdLoad()

                override fun onInterstitialFullCached() = loadCallback.onInterstitialFullCached()

                // Only the failure is intercepted; loadError is set before the caller's handler
                // runs, so a log printed there already includes it.
                override fun onInterstitialFullLoadFail(adError: AdError) {
                    loadError = adError
                    loadCallback.onInterstitialFullLoadFail(adError)
                }
            })
        }
    }

    fun printLoadAdInfo() {
        // The comparison with true turns a missing ad into false.
        AGLogger.e(TAG, "interstitial full $unitId loaded: ${gmInterstitialFullAd?.isReady == true}")
    }

    fun printSHowAdInfo() {
        AGLogger.e(TAG, "interstitial full $unitId shown")
    }

    private companion object {
        const val TAG = "AdInterstitialFullManager"
    }
}
