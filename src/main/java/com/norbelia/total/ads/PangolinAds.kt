/*
 * Loads and shows TTAdSdk ads. initPangolinId sets up the SDK with the resolved app id, and each
 * loader then resolves its own slot id, builds an AdSlot and gets a TTAdNative from
 * TTAdSdk.getAdManager, so init is expected to run first. expressAd and bannerAd size one express
 * ad from the screen width, bind show and dislike listeners that both act on the caller's
 * FrameLayout, then render the ad into it. insertAd and rewardAd show full-screen video as soon as
 * it loads and run the caller's callback, the reward version at most once. No state is kept
 * between calls.
 */
package com.norbelia.total.ads

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.norbelia.total.ads.splash.SplashPangolinActivity
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.ScreenUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.tencent.mmkv.MMKV

/**
 * Wrappers over TTAdSdk. Each ad id is read with MMKV.defaultMMKV().decodeString first and taken from the network
 * params only when that result is empty.
 */
object PangolinAds {
    private const val TAG = "PangolinAds"

    /**
     * Only onRenderSuccess changes the layout; click, show and render failure are just logged, so
     * after a failed render the layout keeps whatever visibility it had before, which for bannerAd
     * is GONE.
     */
    private fun bindAdListener(ad: TTNativeExpressAd, layout: FrameLayout) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                AGLogger.e(TAG, "onAdClicked")
            }

            override fun onAdShow(view: View?, type: Int) {
                AGLogger.e(TAG, "onAdShow")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                AGLogger.e(TAG, "onRenderFail: $code, $msg")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // Clearing first means a second render into the same layout replaces the old ad
                // instead of stacking a second view.
                layout.removeAllViews()
                layout.addView(view)
                layout.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Picking any dislike option empties and hides the layout; enforce only adds a log line, so
     * removal happens either way, while cancelling leaves the ad in place.
     */
    private fun bindDislike(ad: TTNativeExpressAd, activity: Activity, layout: FrameLayout) {
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                AGLogger.e(TAG, "点击 $value")
                layout.removeAllViews()
                layout.visibility = View.GONE
                if (enforce) {
                    AGLogger.e(TAG, "ativeExpressActivity 模版信息流 sdk强制移除View")
                }
            }

            override fun onCancel() {
                AGLogger.e(TAG, "点击取消")
            }
        })
    }

    /**
     * Returns without initializing the SDK when no app id resolves; the two builders differ only
     * in directDownloadNetworkType, which is called with an empty argument list when second
     * confirmation is on and with the listed types otherwise.
     */
    fun initPangolinId(context: Application, debug: Boolean) {
        val pangolinAppId = getPangolinAppId()
        if (TextUtils.isEmpty(pangolinAppId)){
            return
        }
        val appName = AppUtils.getAppName(context)
        val secondConfirmation = AnGuoParams.netParamsBySecondConfirmation
        val ttAdConfigBuilder = if (secondConfirmation) {
            TTAdConfig.Builder()
                .appId(pangolinAppId)
                .useTextureView(false)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(debug)
                .directDownloadNetworkType()
        } else {
            TTAdConfig.Builder()
                .appId(pangolinAppId)
                .useTextureView(false)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(debug)
                // network types that allow direct download
                .directDownloadNetworkType(4, 6, 5, 3, 2, 1)

        }

        // supportMultiProcess(false) is applied to whichever of the two builders was chosen.
        val config = ttAdConfigBuilder
            .supportMultiProcess(false)
            .build()

        // The init result is only logged; a failure does not stop later loaders from calling into
        // the SDK.
        TTAdSdk.init(context, config,
            object : TTAdSdk.InitCallback {
                override fun success() {
                    AGLogger.e(TAG, "init success")
                }

                override fun fail(code: Int, msg: String?) {
                    AGLogger.e(TAG, "init fail: $code, $msg")
                }
            }
        )

    }


    /**
     * An explicit adId wins over the stored id, but the method still returns before loading when
     * the stored id is empty and no network params exist, even if adId was given. If params exist
     * but their id is empty, loading goes ahead with that empty id.
     */
    fun expressAd(
        context: Activity,
        flad: FrameLayout,
        adId: String = "",
        margin: Int = 0,
        high: Int = 0
    ) {
        var expressId = MMKV.defaultMMKV().decodeString("pangolin_native_express_id")
        if (TextUtils.isEmpty(expressId)) {
            AnGuoParams.getNetWorkParams()?.apply {
                expressId = pangolin_native_express_id
            } ?: kotlin.run {
                AGLogger.e(TAG,"pangolin_native_express_id not set")
                return
            }
        }


        // margin is subtracted in pixels before conversion, so it must be given in px, not dp.
        val widthPx = ScreenUtil.getScreenWidth(context)
        var widthDp: Int =
            ScreenUtil.px2dp(context, (widthPx - margin).toFloat())
        // A margin as wide as the screen or wider gives zero or less and the ad is skipped
        // silently.
        if (widthDp <= 0)
            return

        // high of 0 means derive the height; for a widthDp of 360 the accepted size is 360 by 288.
        // A non-zero high is passed through as the height directly.
        var heightDp = if (high == 0) {
            widthDp * 0.8f
        } else {
            high.toFloat()
        }
        var codeId = adId

        if (TextUtils.isEmpty(adId)) {
            codeId = expressId
        }

        AGLogger.e(TAG, "codeId$codeId")

        val nativeExpressSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(widthDp.toFloat(), heightDp)
            .build()

        TTAdSdk.getAdManager().createAdNative(context)
            .loadNativeExpressAd(nativeExpressSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    AGLogger.e(TAG, "Callback --> onError: $code, $message")
                }

                // Only the first ad is used, matching setAdCount(1).
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    if (ads.isNullOrEmpty()) {
                        return
                    }
                    val ad = ads[0]
                    // Listeners are attached before render so that onRenderSuccess, which puts the
                    // view into the layout, is in place when rendering finishes.
                    bindAdListener(ad, flad)
                    bindDislike(ad, context, flad)
                    ad.render()
                }
            })


    }

    /**
     * 穿山甲 banner 广告
     * @param context Activity
     * @param flad FrameLayout
     */
    fun bannerAd(
        context: Activity,
        flad: FrameLayout,
        adId: String = "",
        margin: Int = 0,
        high: Int = 0
    ) {
        // The layout starts hidden and is made visible only by a successful render in
        // bindAdListener; a missing id, zero width or load error leaves it hidden.
        flad.visibility = View.GONE

        var bannerId = MMKV.defaultMMKV().decodeString("pangolin_banner_id")
        if (TextUtils.isEmpty(bannerId)) {
            AnGuoParams.getNetWorkParams()?.apply {
                bannerId = pangolin_banner_id
            } ?: kotlin.run {
                AGLogger.e(TAG, "pangolin_banner_id not set")
                return
            }
        }


        val widthPx = ScreenUtil.getScreenWidth(context)
        var widthDp: Int =
            ScreenUtil.px2dp(context, (widthPx - margin).toFloat())
        if (widthDp <= 0)
            return

        // Banners use half the width instead of expressAd's 0.8; a widthDp of 360 gives 360 by
        // 180.
        var heightDp = if (high == 0) {
            widthDp * 0.5f
        } else {
            high.toFloat()
        }

        var codeId = adId

        if (TextUtils.isEmpty(adId)) {
            codeId = bannerId
        }

        AGLogger.e(TAG, "codeId$codeId")

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(widthDp.toFloat(), heightDp)
            .build()

        TTAdSdk.getAdManager().createAdNative(context)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    AGLogger.e(TAG, "Callback --> onError: $code, $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    if (ads.isNullOrEmpty()) {
                        return
                    }
                    val ad = ads[0]
                    bindAdListener(ad, flad)
                    bindDislike(ad, context, flad)
                    ad.render()
                }
            })

    }

    /**
     * 新插屏广告
     */
    fun insertAd(
        activity: Activity,
        doSomeThing: () -> Unit = {}
    ) {
        // The caller's callback is not run when no id resolves: a missing params object returns
        // here, and an empty id skips the load below.
        var insertId = MMKV.defaultMMKV().decodeString("pangolin_new_insert_id")
        if (TextUtils.isEmpty(insertId)) {
            AnGuoParams.getNetWorkParams()?.apply {
                insertId = pangolin_new_insert_id
            } ?: kotlin.run {
                AGLogger.e(TAG, "pangolin_new_insert_id not set")
                return
            }
        }


        if (!TextUtils.isEmpty(insertId)) {
            insertAd(activity, insertId!!, doSomeThing)
        }
    }

    /**
     * The accepted size is the raw screen width and height from ScreenUtil, with no px2dp
     * conversion as in expressAd and bannerAd.
     */
    fun insertAd(
        activity: Activity,
        codeId: String,
        doSomeThing: () -> Unit = {}
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(activity).toFloat(),
                ScreenUtil.getScreenHeight(activity).toFloat()
            )
            .setSupportDeepLink(true)
            // vertical orientation
            .setOrientation(1)
            .build()



        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    AGLogger.e(
                        TAG,
                        "Callback --> onError: $code, $message"
                    )
                    // Running the callback on error lets the caller continue when no ad can be
                    // loaded.
                    doSomeThing()
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    AGLogger.e(
                        TAG,
                        "Callback --> onFullScreenVideoAdLoad:"
                    )
                    // A null ad returns without running the callback, so on this path the caller
                    // is never resumed.
                    if (ad == null) {
                        return
                    }
                    // The callback runs before the ad is shown, not after it closes; onAdClose
                    // below only logs.
                    doSomeThing()
                    ad.showFullScreenVideoAd(activity)
                    ad.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            AGLogger.e(
                                TAG,
                                "onAdShow"
                            )
                        }

                        override fun onAdVideoBarClick() {
                            AGLogger.e(
                                TAG,
                                "onAdVideoBarClick"
                            )
                        }

                        override fun onAdClose() {
                            AGLogger.e(
                                TAG,
                                "onAdClose"
                            )
                        }

                        override fun onVideoComplete() {
                            AGLogger.e(
                                TAG,
                                "onVideoComplete"
                            )
                        }

                        override fun onSkippedVideo() {
                            AGLogger.e(
                                TAG,
                                "onSkippedVideo"
                            )
                        }
                    })
                }

                // Both cached overloads only log; the ad is already shown from
                // onFullScreenVideoAdLoad.
                override fun onFullScreenVideoCached() {
                    AGLogger.e(
                        TAG,
                        "Callback --> onFullScreenVideoCached:"
                    )
                }

                // Same as the overload above, but with the ad passed in; it is not used here
                // either.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    AGLogger.e(
                        TAG,
                        "Callback --> onFullScreenVideoCached:"
                    )
                }
            })
    }

    /**
     * 激励视频
     * @param activity Activity
     * @param doSomeThing 回调，只执行一次
     */
    fun rewardAd(
        activity: Activity,
        doSomeThing: () -> Unit = {}
    ) {
        var rewardId = MMKV.defaultMMKV().decodeString("pangolin_excitation_id")
        if (TextUtils.isEmpty(rewardId)) {
            AnGuoParams.getNetWorkParams()?.apply {
                rewardId = pangolin_excitation_id
            } ?: kotlin.run {
                AGLogger.e(TAG, "pangolin_excitation_id not set")
                return
            }
        }

        // This flag is shared by every interaction callback below.
        var hasDoSomeThing = false
        // A new TTAdNative is created for each call, bound to this activity.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(rewardId)
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(activity).toFloat(),
                ScreenUtil.getScreenHeight(activity).toFloat()
            )
            .build()


        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Load errors only log and never run the callback, unlike insertAd, so a caller
            // waiting on it gets no signal.
            override fun onError(code: Int, message: String) {
                AGLogger.e(
                    TAG,
                    "Callback --> onError: $code, $message"
                )
            }

            override fun onRewardVideoCached() {
                AGLogger.e(
                    TAG,
                    "Callback --> onRewardVideoCached"
                )
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                AGLogger.e(
                    TAG,
                    "Callback --> onRewardVideoCached"
                )
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                AGLogger.e(
                    TAG,
                    "Callback --> onRewardVideoAdLoad"
                )
                // The ad is shown as soon as it loads; the interaction listener is attached right
                // after.
                ad.showRewardVideoAd(activity)

                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {

                    }

                    override fun onAdVideoBarClick() {

                    }

                    override fun onAdClose() {

                    }

                    // Completion, video error and reward verification each try to run the
                    // callback; the flag lets only the first one through. A completed video runs
                    // it and sets the flag, so a later onRewardVerify does nothing.
                    override fun onVideoComplete() {
                        if (!hasDoSomeThing) {
                            hasDoSomeThing = true
                            doSomeThing()
                        }
                    }

                    override fun onVideoError() {
                        if (!hasDoSomeThing) {
                            hasDoSomeThing = true
                            doSomeThing()
                        }
                    }

                    // rewardVerify and the other arguments are not checked, so the callback runs
                    // even when verification reports false.
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        code: Int,
                        msg: String?
                    ) {
                        if (!hasDoSomeThing) {
                            hasDoSomeThing = true
                            doSomeThing()
                        }
                    }

                    // Skipping runs nothing by itself; the callback then fires only if completion,
                    // error or verification is reported.
                    override fun onSkippedVideo() {
                    }
                })
            }
        }
        )
    }

    /**
     * The unchecked cast lets callers treat the splash screen as a plain Activity class.
     */
    fun splashActivity(): Class<Activity> {
        return SplashPangolinActivity::class.java as Class<Activity>
    }

    /**
     * Uses the same fallback as the loaders but neither logs nor returns early; null or empty
     * comes back when neither source has an id, and initPangolinId then skips setup.
     */
    fun getPangolinAppId(): String? {
        var pangolinAppId = MMKV.defaultMMKV().decodeString("pangolin_app_id")
        if (TextUtils.isEmpty(pangolinAppId)) {
            AnGuoParams.getNetWorkParams()?.apply {
                pangolinAppId = pangolin_app_id
            }
        }
        return pangolinAppId
    }

    /**
     * A missing params object is logged, yet the stored value, possibly null or empty, is still
     * returned for the caller to check.
     */
    fun splashUnitId(): String? {
        var splashId = MMKV.defaultMMKV().decodeString("pangolin_open_screen_id")

        if (TextUtils.isEmpty(splashId)) {
            AnGuoParams.getNetWorkParams()?.apply {
                splashId = pangolin_open_screen_id
            } ?: kotlin.run {
                AGLogger.e(TAG, "pangolin_open_screen_id not set")
            }
        }

        return splashId
    }
}
