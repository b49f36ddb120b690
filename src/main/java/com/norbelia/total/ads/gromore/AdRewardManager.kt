/*
 * Wraps one GroMore reward-video load. The load call creates the ad with the given orientation and
 * passes its load, cache and failure events to the caller's callback. A failure is also kept in
 * loadError for AdLoadInfo's log, and gmRewardAd exposes the latest ad.
 */
package com.norbelia.total.ads.gromore

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.norbelia.total.utils.AGLogger

/**
 * Loads one reward video and logs what is known of the load.
 */
class AdRewardManager(
    private val activity: Activity,
    private val loadCallback: GMRewardedAdLoadCallback
) : AdLoadInfo(TAG, "reward") {
    /** The ad of the last load; ready once that load succeeds. */
    var gmRewardAd: GMRewardAd? = null
        private set


    /**
     * startLoad clears any earlier error first; each call replaces gmRewardAd with a new ad
     * object.
     */
    fun laodAdWithCallback(id: String?, orientation: Int) {
        startLoad(id)
        gmRewardAd = GMRewardAd(activity, id).apply {
            loadAd(orientation, object : GMRewardedAdLoadCallback {
                override fun onRewardVideoAdLoad() = loadCallback.onRewardVideoAdLoad()

                override fun onRewardVideoCached() = loadCallback.onRewardVideoCached()

                // loadError is set before the caller is told, so its handler can log it.
                override fun onRewardVideoLoadFail(adError: AdError) {
                    loadError = adError
                    loadCallback.onRewardVideoLoadFail(adError)
                }
            })
        }
    }

    fun printLoadAdInfo() {
        // With no ad yet the result is false.
        AGLogger.e(TAG, "reward $unitId loaded: ${gmRewardAd?.isReady() == true}")
    }

    fun printSHowAdInfo() {
        AGLogger.e(TAG, "reward $unitId shown")
    }

    private companion object {
        const val TAG = "AdRewardManager"
    }
}
