package com.norbelia.total.ads.gromore

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoader
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.ScreenUtil

/**
 * Loads native express (feed) ads at full screen width and half that height, and logs what is known of the load.
 */
class AdFeedManager(
    private val activity: Activity,
    private val loadCallback: GMNativeAdLoadCallback
) : AdLoadInfo(TAG, "feed") {
    private var style = 0
    private var loadedCount = 0

    /** Loads count ads; style is the caller's ad style, kept for the log. */
    fun loadAdWithCallback(id: String?, count: Int, style: Int) {
        startLoad(id)
        this.style = style
        loadedCount = 0
        val widthDp = ScreenUtil.px2dp(activity, ScreenUtil.getScreenWidth(activity))
        GMNativeAdLoader(activity, id).loadAd(widthDp, widthDp / 2, count, object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: List<GMNativeAd>) {
                loadedCount = ads.size
                loadCallback.onAdLoaded(ads)
            }

            override fun onAdLoadedFail(adError: AdError) {
                loadError = adError
                loadCallback.onAdLoadedFail(adError)
            }
        })
    }

    fun printLoadAdInfo() {
        AGLogger.e(TAG, "feed $unitId (style $style) loaded: $loadedCount ads")
    }

    fun printShowAdInfo(ad: GMNativeAd) {
        AGLogger.e(TAG, "feed $unitId ad: $ad")
    }

    private companion object {
        const val TAG = "AdFeedManager"
    }
}
