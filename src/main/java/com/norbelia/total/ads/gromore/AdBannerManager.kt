/*
 * Wraps one GroMore banner load. loadAdWithCallback builds a GMBannerAd, attaches the caller's
 * listener and passes each load result on to the caller's callback, while AdLoadInfo keeps the
 * unit id and the last error for the print methods. bannerAd gives the caller the current ad
 * object.
 */
package com.norbelia.total.ads.gromore

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.norbelia.total.utils.AGLogger

/**
 * Loads one banner of widthDp x heightDp and logs what is known of the load.
 */
class AdBannerManager(
    private val widthDp: Int,
    private val heightDp: Float,
    private val activity: Activity,
    private val loadCallback: GMBannerAdLoadCallback,
    private val listener: GMBannerAdListener
) : AdLoadInfo(TAG, "banner") {
    /** The ad of the last load; its bannerView is null until that load succeeds. */
    var bannerAd: GMBannerAd? = null
        private set


    /**
     * startLoad runs first so the id is recorded and an earlier error is cleared before this load
     * can set a new one; each call replaces bannerAd with a new ad.
     */
    fun loadAdWithCallback(id: String?) {
        startLoad(id)
        bannerAd = GMBannerAd(activity, id).apply {
            setAdBannerListener(listener)
            loadAd(widthDp, heightDp, object : GMBannerAdLoadCallback {
                override fun onAdLoaded() = loadCallback.onAdLoaded()

                // The failure is stored in loadError before the caller hears of it, so a
                // printLoadFailAdnInfo call from the caller's handler already shows it.
                override fun onAdFailedToLoad(adError: AdError) {
                    loadError = adError
                    loadCallback.onAdFailedToLoad(adError)
                }
            })
        }
    }

    fun printLoadAdInfo() {
        // Loaded means the current ad has a bannerView; before any load the null-safe call gives
        // false.
        AGLogger.e(TAG, "banner $unitId (${widthDp}x$heightDp dp) loaded: ${bannerAd?.bannerView != null}")
    }

    fun printShowAdInfo() {
        AGLogger.e(TAG, "banner $unitId shown")
    }

    private companion object {
        const val TAG = "AdBannerManager"
    }
}
