/*
 * Loads and shows GroMore mediation ads into caller-supplied FrameLayouts or as full-screen ads:
 * banner, template feed, interstitial full-screen, rewarded video and splash. It also initialises
 * the SDK. Each loader first resolves an ad unit id from an MMKV key, falling back to a field of
 * AnGuoParams.getNetWorkParams(). It then builds the matching gromore manager with load and
 * interaction callbacks and starts the load. Display happens inside the load callbacks: banner and
 * feed show as soon as they load, while interstitial and rewarded show only once their media is
 * cached. init is the only place here that passes the app id to GMAdManagerHolder.
 */
package com.norbelia.total.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norbelia.total.R
import com.norbelia.total.ads.gromore.AdBannerManager
import com.norbelia.total.ads.gromore.AdFeedManager
import com.norbelia.total.ads.gromore.AdInterstitialFullManager
import com.norbelia.total.ads.gromore.AdRewardManager
import com.norbelia.total.ads.gromore.AdSplashManager
import com.norbelia.total.ads.gromore.GMAdManagerHolder
import com.norbelia.total.ads.splash.SplashGroMoreActivity
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.ScreenUtil
import com.bytedance.msdk.adapter.util.Logger
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.tencent.mmkv.MMKV

/**
 * Keeps no state between calls apart from TAG. Every request gets its own manager, listeners and
 * once-only flag as locals, so two requests in flight never share them.
 */
object GroMoreAds {

    private const val TAG = "GroMoreUtils"


    /**
     * Attached as the tag of the inflated feed wrapper. Its container is where onRenderSuccess
     * later places the rendered template view.
     */
    private class ExpressAdViewHolder {
        var mAdContainerView: FrameLayout? = null
    }

    /**
     * 绑定 GMNativeAd 的回调并渲染，返回承载广告的View
     */
    private fun getExpressAdView(flAd: FrameLayout, ad: GMNativeAd, activity: Activity): View? {
        // Returns the inflated wrapper immediately, before the ad has rendered. The ad view is
        // added to the wrapper later, when the SDK calls onRenderSuccess after render(). A caller
        // therefore sees an empty wrapper until rendering finishes, and nothing at all if
        // rendering fails.
        var convertView: View? = null
        try {
            // attachToRoot is false, so flAd only supplies layout parameters here. showAd is what
            // actually adds the wrapper to flAd.
            convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_native_express, flAd, false)
            var adHolder = ExpressAdViewHolder()
            adHolder.mAdContainerView = convertView!!.findViewById<View>(R.id.iv_listitem_express) as FrameLayout
            convertView.tag = adHolder

            //dislike设置
            if (ad.hasDislike()) {
                // Registered only when the ad reports dislike support. Choosing a reason clears
                // the whole of flAd, not just the inner container, so the wrapper disappears too.
                ad.setDislikeCallback(activity, object : GMDislikeCallback {
                    override fun onShow() {}
                    override fun onSelected(position: Int, name: String?) {
                        AGLogger.e(TAG, "点击 $name")
                        //用户选择不喜欢原因后，移除广告展示
                        if (flAd != null) {
                            flAd.removeAllViews()
                        }
                    }

                    override fun onCancel() {
                        AGLogger.e(TAG, "dislike 点击了取消")
                        Log.d(TAG, "dislike 点击了取消")
                    }

                    override fun onRefuse() {}
                })
            }

            ad.setNativeAdListener(object : GMNativeExpressAdListener {
                override fun onAdShow() {
                    Log.d(TAG, "onAdShow")
                    AGLogger.e(TAG, "模板广告show")
                }

                override fun onAdClick() {
                    Log.d(TAG, "onAdClick")
                    AGLogger.e(TAG, "模板广告被点击")
                }

                override fun onRenderSuccess(width: Float, height: Float) {
                    Log.d(TAG, "onRenderSuccess")
                    AGLogger.e(TAG, "模板广告渲染成功:width=$width,height=$height")
                    if (adHolder.mAdContainerView != null) {
                        //获取信息流模板渲染后的的view，这里将返回的view进行添加即可。
                        var video: View? = ad.getExpressView()
                        val wLayout: Int
                        val hLayout: Int
                        // The SDK may report the sentinel sizes MATCH_PARENT (-1) and WRAP_CONTENT
                        // (-2) as floats. Only that exact pair is passed through as real layout
                        // flags. Any other pair is treated as pixel dimensions and scaled.
                        if (width == ViewGroup.LayoutParams.MATCH_PARENT.toFloat() && height == ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()) {
                            wLayout = ViewGroup.LayoutParams.MATCH_PARENT
                            hLayout = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            //按屏幕宽度等比缩放渲染尺寸
                            wLayout = ScreenUtil.getScreenWidth(activity)
                            // Keeps the rendered aspect ratio at full screen width. For example, a
                            // 600x300 render on a 1080-pixel-wide screen gives a height of 1080 *
                            // 300 / 600 = 540.
                            hLayout = (wLayout * height / width).toInt()
                        }
                        if (video != null) {
                            // An Android View can have only one parent, and addView throws if the
                            // express view is still attached elsewhere. It is detached first.
                            ScreenUtil.removeFromParent(video)
                            val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(wLayout, hLayout)
                            // Clearing the container first means a repeated onRenderSuccess
                            // replaces the ad instead of stacking a second copy.
                            adHolder.mAdContainerView!!.removeAllViews()
                            adHolder.mAdContainerView!!.addView(video, layoutParams)
                        }
                    }
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    AGLogger.e(TAG, "模板广告渲染失败code=$code,msg=$msg")
                    Log.d(TAG, "onRenderFail   code=$code,msg=$msg")
                }
            })

            // 视频广告播放回调
            ad.setVideoListener(object : GMVideoListener {
                override fun onVideoStart() {
                    AGLogger.e(TAG, "模板广告视频开始播放")
                    Log.d(TAG, "onVideoStart")
                }

                override fun onVideoPause() {
                    AGLogger.e(TAG, "模板广告视频暂停")
                    Log.d(TAG, "onVideoPause")
                }

                override fun onVideoResume() {
                    AGLogger.e(TAG, "模板广告视频继续播放")
                    Log.d(TAG, "onVideoResume")
                }

                override fun onVideoCompleted() {
                    AGLogger.e(TAG, "模板播放完成")
                    Log.d(TAG, "onVideoCompleted")
                }

                override fun onVideoError(adError: AdError) {
                    AGLogger.e(TAG, "模板广告视频播放出错")
                    Log.d(TAG, "onVideoError")
                }
            })
            // render() is called last so that the dislike, express and video listeners are all
            // registered before any render callback can fire.
            ad.render()
        } catch (e: Exception) {
            // Failures are only printed. The returned value is null if inflation failed, or
            // otherwise a wrapper whose listeners may be only partly registered.
            e.printStackTrace()
        }
        return convertView
    }

    /**
     * 展示 GMNativeAd 的View组件
     *
     */
    internal fun showAd(ad: GMNativeAd, flAd: FrameLayout, activity: Activity) {
        val expressAdView = getExpressAdView(flAd, ad, activity)
        if (expressAdView != null) {
            // Replaces whatever layout parameters the inflater gave the wrapper, so it fills flAd.
            // Clearing flAd first means each call leaves exactly one wrapper in it.
            expressAdView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            flAd.removeAllViews()
            flAd.addView(expressAdView)
        }
    }

    /**
     * 展示自渲染的Banner广告
     */
    internal fun showBannerAd(manager: AdBannerManager?, flAd: FrameLayout) {
        if (manager == null) {
            AGLogger.e(TAG, "请先加载广告")
            return
        }
        //清空之前添加的广告View
        flAd.removeAllViews()

        if (manager.bannerAd == null) {
            //广告未加载成功
            return
        }
        //获取广告信息
        val bannerAd: GMBannerAd? = manager.bannerAd
        //获取bannerView，可在合适的时机添加至自己的布局中。
        val bannerView: View? = bannerAd!!.bannerView
        // A loaded banner can still return no view. In that case flAd stays empty and only an
        // error is logged.
        if (bannerView != null) {
            //代码中渲染成功后添加view至布局中
            manager.printShowAdInfo()
            flAd.addView(bannerView)
        } else {
            AGLogger.e(TAG, "请重新加载广告")
        }
    }

    /**
     * 展示插屏全屏广告
     */
    internal fun showInterFullAd(manager: AdInterstitialFullManager?, activity: Activity, doSomeThing: () -> Unit = {}) {

        // Captured by every callback below. It guarantees doSomeThing runs at most once per call,
        // triggered by whichever of click, close, show failure, video error, skip, completion,
        // reward, leaving the app or opening fires first. onInterstitialFullShow does not trigger
        // it.
        var isDoSomeThing = false;
        val interactionListener: GMInterstitialFullAdListener = object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {
                AGLogger.d(TAG, "onInterstitialFullShow")
            }

            override fun onInterstitialFullClick() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onInterstitialFullClosed() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onInterstitialFullShowFail(adError: AdError) {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onVideoError() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onSkippedVideo() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onVideoComplete() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            // Besides the once-only trigger, this logs the reward's transId when its custom data
            // has adnName equal to "gdt". A missing adnName key simply skips the log.
            override fun onRewardVerify(rewardItem: RewardItem) {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }

                val customData: Map<*, *>? = rewardItem.customData
                if (customData != null) {
                    val rewardName = customData["adnName"] as String?
                    if (rewardName == "gdt") {
                        Logger.d("GroMoreUtils", "rewardItem gdt: " + customData["transId"])
                    }
                }
                Log.d(TAG, "onRewardVerify")
                AGLogger.e(TAG, "onRewardVerify！")
            }

            /**
             * 点击离开应用
             */
            override fun onAdLeftApplication() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onAdOpened() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }
        }


        // On this path, and on the not-ready path below, the method returns without showing and
        // without invoking doSomeThing.
        if (manager == null) {
            AGLogger.e(TAG, "showInterFullAd: 请先加载广告")
            return
        }
        val ad: GMInterstitialFullAd? = manager.gmInterstitialFullAd
        // Requires both a loaded ad object and isReady. Either missing means the ad is not shown.
        if (ad == null || !ad.isReady) {
            AGLogger.e(TAG, "showInterFullAd: 当前广告不满足show的条件")
            return
        }

        //设置全屏视频Ad的交互回调
        ad.setAdInterstitialFullListener(interactionListener)
        // The listener is set before showAd so that callbacks fired during showing reach it.
        ad.showAd(activity)
        manager.printSHowAdInfo()
    }


    /**
     * 展示激励视频广告
     */
    internal fun showRewardAd(manager: AdRewardManager?, activity: Activity, doSomeThing: () -> Unit = {}) {
        // Works the same way as in showInterFullAd, but here only click, reward verification,
        // video completion and video error run doSomeThing. Show, show failure, close and skip
        // only log or do nothing.
        var isDoSomeThing = false;
        val interactionListener: GMRewardedAdListener = object : GMRewardedAdListener {

            override fun onRewardedAdShow() {
                Log.d(TAG, "onRewardedAdShow")
            }

            override fun onRewardClick() {
                Log.d(TAG, "onRewardClick")
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
                val customData: Map<*, *>? = rewardItem.customData
                if (customData != null) {
                    val rewardName = customData["adnName"] as String?
                    if (rewardName == "gdt") {
                        Logger.d("GroMoreUtils", "rewardItem gdt: " + customData["transId"])
                    }
                }
                Log.d(TAG, "onRewardVerify")
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                Log.d(
                    TAG,
                    "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message
                )
            }

            override fun onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed")
            }

            override fun onVideoComplete() {
                Log.d(TAG, "onVideoComplete")
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onVideoError() {
                Log.d(TAG, "onVideoError")
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onSkippedVideo() {

            }
        }


        if (manager == null) {
            AGLogger.e(TAG, "请先加载广告");
            return;
        }

        val ad: GMRewardAd? = manager.gmRewardAd
        if (ad == null || !ad.isReady()) {
            AGLogger.e(TAG, "当前广告不满足show的条件");
            return;
        }

        ad.setRewardAdListener(interactionListener);
        // The same listener object also serves replays. Because replays share this call's flag, a
        // replay cannot run doSomeThing a second time.
        ad.setRewardPlayAgainListener(interactionListener);
        ad.showRewardAd(activity)
        manager.printSHowAdInfo();
    }


    /**
     * 加载自渲染的Banner广告
     */
    fun bannerAd(mActivity: Activity, flAd: FrameLayout, margin: Int = 0, height: Int = 0) {
        AGLogger.e(TAG, " gro more bannerAd")
        //自渲染banner广告管理类
        lateinit var manager: AdBannerManager;

        // Clearing here happens even when the early return below is taken, so flAd is always empty
        // before a new banner request.
        flAd.removeAllViews()
        // Width is the value ScreenUtil.px2dp returns for the screen width minus margin. A
        // non-positive result aborts the request before any manager or load exists.
        val bannerWidth: Int = ScreenUtil.px2dp(mActivity, ScreenUtil.getScreenWidth(mActivity) - margin);
        if (bannerWidth <= 0) {
            return;
        }
        // A height of 0 means half the width. For example, if px2dp returns 360, bannerHeight is
        // 180f. Any other value is used unchanged.
        val bannerHeight: Float = if (height == 0) bannerWidth * 0.5f else height.toFloat();


        //该类中主要处理广告的加载成功和加载失败相关
        var adLoadCallback = object : GMBannerAdLoadCallback {
            // Uses the lateinit manager. This works because the manager is assigned before
            // loadAdWithCallback starts the load that triggers this callback.
            override fun onAdLoaded() {
                //自渲染banner广告加载成功，可以在这里展示自渲染布局
                Log.i(TAG, "banner load success ");

                //在show前判断Banner广告是否有效
                showBannerAd(manager, flAd);

                // Load info is printed after the banner has been placed. showBannerAd itself
                // prints show info only when a banner view exists.
                manager.printLoadAdInfo();//输出加载成功的广告信息

            }

            // Clears flAd on failure so no stale banner remains from an earlier request.
            override fun onAdFailedToLoad(adError: AdError) {
                flAd.removeAllViews()
                manager.printLoadFailAdnInfo();//输出加载失败的adn信息
            }
        }


        //该类中处理自渲染广告的交互行为。若要处理广告加载相关，请查看上面的BannerAdLoadCallback。
        var adInteractionListener = object : GMBannerAdListener {

            override fun onAdShow() {
                AGLogger.e(TAG, " banner :onAdShow");
            }

            override fun onAdShowFail(adError: AdError) {
                AGLogger.e(TAG, " banner :onAdShowFail");
            }

            override fun onAdClicked() {
                AGLogger.e(TAG, " banner :onAdClicked");
            }

            override fun onAdOpened() {
                AGLogger.e(TAG, " banner :onAdOpened");
            }

            override fun onAdLeftApplication() {
                AGLogger.e(TAG, " banner :onAdLeftApplication");
            }

            override fun onAdClosed() {
                AGLogger.e(TAG, " banner :onAdClosed");
            }
        }

        //自渲染banner广告加载管理类
        manager = AdBannerManager(
            bannerWidth, bannerHeight, mActivity,
            adLoadCallback, adInteractionListener
        );

        //加载自渲染banner广告
        var codeId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_banner_id")

        // An empty or missing MMKV value falls back to the network params. If those params are
        // null, the request ends with only a log and no load.
        if (TextUtils.isEmpty(codeId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()
            if (netWorkParams == null) {
                AGLogger.e(TAG, "pangolin_gro_more_banner_id not set");
                return
            }
            codeId = netWorkParams.pangolin_gro_more_banner_id
        }

        // If the fallback field is itself empty, that empty value is still passed to the manager.
        manager.loadAdWithCallback(codeId);


    }

    /**
     * 加载模板信息流广告
     */
    fun expressAd(activity: Activity, flAd: FrameLayout) {
        //信息流广告加载管理类
        lateinit var manager: AdFeedManager

        //该类中主要处理广告的加载成功和加载失败相关
        var adLoadCallback = object : GMNativeAdLoadCallback {
            // Load and failure details are printed before the empty check, so they appear even
            // when no ad came back.
            override fun onAdLoaded(ads: List<GMNativeAd>) {

                manager.printLoadAdInfo()
                manager.printLoadFailAdnInfo()


                if (ads.isEmpty()) {
                    AGLogger.e(TAG, "on FeedAdLoaded: ad is null!");
                    return
                }

                // Every returned ad is logged below, but only the first one is shown.
                val ad = ads[0];
                AGLogger.e(TAG, "广告加载成功！")

                for (adInfo: GMNativeAd in ads) {
                    AGLogger.e(TAG, "   ")
                    manager.printShowAdInfo(adInfo);
                }

                // Shows the ad immediately on load. The visible template appears later, when
                // render succeeds inside getExpressAdView.
                showAd(ad, flAd, activity);
            }

            override fun onAdLoadedFail(adError: AdError) {
                AGLogger.e(TAG, "广告加载失败！")
                AGLogger.e(TAG, "load feed ad error : ${adError.code}, ${adError.message}");
                manager.printLoadFailAdnInfo();
            }
        }

        // Must be assigned before the load call below, since the lateinit manager is read from the
        // load callbacks.
        manager = AdFeedManager(activity, adLoadCallback);

        var codeId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_express_id")

        if (TextUtils.isEmpty(codeId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()
            if (netWorkParams == null) {
                AGLogger.e(TAG, "pangolin_gro_more_express_id not set");
                return
            }
            codeId = netWorkParams.pangolin_gro_more_express_id
        }

        //加载模板信息流广告
        manager.loadAdWithCallback(codeId, 1, 1);
    }

    /**
     * 开屏广告位id
     */
    fun splashUnitId(): String? {
        // Same lookup as the other unit ids, except that missing network params only log. It still
        // returns the MMKV value, which may be null or empty.
        var codeId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_open_screen_id")

        if (TextUtils.isEmpty(codeId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()
            if (netWorkParams == null) {
                AGLogger.e(TAG, "pangolin_gro_more_open_screen_id not set");
            } else {
                codeId = netWorkParams.pangolin_gro_more_open_screen_id
            }
        }

        return codeId
    }

    /**
     * Silent version of splashUnitId. A null result from getNetWorkParams yields a null id without
     * any log.
     */
    fun getOpenUnitId(): String? {
        var codeId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_open_screen_id")

        if (TextUtils.isEmpty(codeId)) {
            codeId = AnGuoParams.getNetWorkParams()?.pangolin_gro_more_open_screen_id
        }

        return codeId
    }

    fun init(context: Context) {
        // Resolves the app id with the same MMKV-first, network-params-second order used for unit
        // ids.
        var appId: String? = MMKV.defaultMMKV().decodeString("pangolin_app_id")

        if (TextUtils.isEmpty(appId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()
            if (netWorkParams == null) {
                AGLogger.e(TAG,"pangolin_app_id not set");
                return
            }
            appId = netWorkParams.pangolin_app_id
        }

        // The SDK is initialised only when a non-empty app id was found. An empty fallback field
        // leaves the SDK uninitialised, without any log.
        if (!TextUtils.isEmpty(appId)) {
            AGLogger.e(TAG,"pangolin_app_id init");
            GMAdManagerHolder.init(context, appId!!)
        }
    }

    fun openAd(
        context: Activity,
        splashAdLoadCallback: GMSplashAdLoadCallback,
        splashAdListener: GMSplashAdListener
    ) {
        // No splash manager is created and no load starts when the id is null or empty. The
        // caller's callbacks are then never invoked.
        val codeId: String? = getOpenUnitId()
        if (!TextUtils.isEmpty(codeId)) {
            //创建加载管理类，并进行广告的加载
            val splashManager =
                AdSplashManager(context, true, splashAdLoadCallback, splashAdListener)
            splashManager.loadSplashAd(codeId)
        }
    }

    /**
     * doSomeThing runs once after the interstitial, or straight away if loading fails. If no unit
     * id can be resolved, it does not run at all.
     */
    fun insertAd(activity: Activity, doSomeThing: () -> Unit = {}) {
        lateinit var manager: AdInterstitialFullManager

        //实现相关的广告回调，根据业务需求选择监听。
        val adLoadCallback = object : GMInterstitialFullAdLoadCallback {


            /**
             * RIT加载成功回调
             */
            override fun onInterstitialFullAdLoad() {

                AGLogger.e(TAG, "load interaction ad success ! ")
                manager.printLoadAdInfo();//输出广告加载成功adn信息
                manager.printLoadFailAdnInfo();//输出加载失败的adn信息
            }

            /**
             * 视频资源缓存完成。
             */
            override fun onInterstitialFullCached() {
                Log.d(TAG, "onFullVideoCached....缓存成功！")
                    // Showing waits for the cached callback rather than the load callback, so the
                    // ad media is ready when showAd runs.
                    showInterFullAd(manager, activity, doSomeThing)
            }

            /**
             * RIT加载失败回调，详细失败信息会在回调参数AdError中
             */
            override fun onInterstitialFullLoadFail(adError: AdError) {
                AGLogger.e(
                    TAG,
                    "load interaction ad error : ${adError.code}, ${adError.message}"
                );
                manager.printLoadFailAdnInfo();//输出加载失败的adn信息
                // Called directly, without the once-only flag, because showInterFullAd, which owns
                // that flag, is never reached when loading fails.
                doSomeThing()
            }

        }

        //2.创建加载管理类，并进行广告的加载
        manager = AdInterstitialFullManager(activity, adLoadCallback);
        //加载全屏广告
        var codeId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_insert_full_id")

        if (TextUtils.isEmpty(codeId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()
            if (netWorkParams == null) {
                AGLogger.e(TAG, "pangolin_gro_more_insert_full_id not set");
                return
            }
            codeId = netWorkParams.pangolin_gro_more_insert_full_id
        }

        manager.loadAdWithCallback(codeId);
    }

    /**
     * The flow matches insertAd: resolve the id, build the manager, and show from the cached
     * callback.
     */
    fun rewardAd(activity: Activity, doSomeThing: () -> Unit = {}) {
        lateinit var manager: AdRewardManager

        //实现相关的广告回调，根据业务需求选择监听。
        val adLoadCallback = object : GMRewardedAdLoadCallback {

            /**
             * 广告加载失败回调
             */
            override fun onRewardVideoLoadFail(adError: AdError) {
                AGLogger.e(
                    TAG,
                    "load RewardVideo ad error : ${adError.code}, ${adError.message}"
                );
                manager.printLoadFailAdnInfo();//输出加载失败的adn信息
            }

            /**
             * 激励视频广告加载成功回调
             */
            override fun onRewardVideoAdLoad() {
                AGLogger.e(TAG, "load RewardVideo ad success !");
                manager.printLoadAdInfo()
                manager.printLoadFailAdnInfo();
            }

            /**
             * 视频资源缓存完成，展示激励视频广告
             */
            override fun onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                // Runs showRewardAd, which checks readiness again before showing.
                showRewardAd(manager, activity, doSomeThing)
            }

        }

        //2.创建加载管理类，并进行广告的加载
        manager = AdRewardManager(activity, adLoadCallback);
        //加载激励广告
        var codeId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_excitation_id")

        if (TextUtils.isEmpty(codeId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()
            if (netWorkParams == null) {
                AGLogger.e(TAG, "pangolin_gro_more_excitation_id not set");
                return
            }
            codeId = netWorkParams.pangolin_gro_more_excitation_id
        }

        // The lookup must succeed for anything to load. The same unit-id fallback rules as in
        // bannerAd apply.
        manager.laodAdWithCallback(codeId, 1);
    }

    /**
     * The cast is unchecked and suppressed. Because of generic erasure, the same Class object is
     * returned at runtime, typed as an Activity class.
     */
    @Suppress("UNCHECKED_CAST")
    fun splashActivity(): Class<Activity> {
        return SplashGroMoreActivity::class.java as Class<Activity>
    }

}
