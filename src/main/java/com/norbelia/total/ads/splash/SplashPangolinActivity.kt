/*
 * A Pangolin splash screen. onCreate reads the target activity class from the "mainActivity" extra
 * and calls loadAd, which asks TTAdSdk's native loader for a splash of PangolinAds.splashUnitId()
 * with AD_TIMEOUT as its time-out. On load, the splash view goes into R.id.splash_container and an
 * interaction listener is attached. Error, time-out, a null ad, skip and time over all route
 * through jump, which hasJumped limits to one start of mainActivity.
 */
package com.norbelia.total.ads.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGThemeActivity
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.utils.AGLogger
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * Description: 穿山甲开屏界面. Shows the splash in R.id.splash_container and then opens the
 * "mainActivity" extra once: on skip, time over, load error or load time-out.
 */
class SplashPangolinActivity : AGThemeActivity() {
    private val TAG = "SplashPangolinActivity"
    /**
     * Passed to loadSplashAd as its time-out argument.
     */
    private val AD_TIMEOUT = 3000

    /**
     * Set in onCreate before loadAd runs, so any callback that calls jump has a target.
     */
    lateinit var mainActivity: Class<Activity>

    /** Set by the first jump(), so later callbacks do not open mainActivity again. */
    private var hasJumped = false

    private fun jump() {
        if (!hasJumped) {
            hasJumped = true
            startActivity(Intent(this, mainActivity))
            finish()
        }
    }

    /**
     * The slot carries only the code id.
     */
    private fun loadAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(PangolinAds.splashUnitId())
            .build()

        // Each failure path calls jump, so the screen never waits on a load that will not show.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                AGLogger.e(TAG, "onError: $code, $message")
                jump()
            }

            override fun onTimeout() {
                AGLogger.e(TAG, "onTimeout")
                jump()
            }

            // A null ad is handled like a failure, so the user is not left on an empty splash.
            override fun onSplashAdLoad(ad: TTSplashAd?) {
                if (ad == null) {
                    jump()
                    return
                }
                val container = findViewById<FrameLayout>(R.id.splash_container)
                // Clearing first means the container holds only this splash view.
                container.removeAllViews()
                container.addView(ad.splashView)
                // Click and show are only logged; skip and time over end the screen.
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        AGLogger.e(TAG, "onAdClicked")
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        AGLogger.e(TAG, "onAdShow")
                    }

                    override fun onAdSkip() {
                        jump()
                    }

                    override fun onAdTimeOver() {
                        jump()
                    }
                })
            }
        }, AD_TIMEOUT)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)

        // The cast throws if the extra is missing or is not a Class, before any ad is requested.
        mainActivity = intent.getSerializableExtra("mainActivity") as Class<Activity>
        loadAd()
    }
}
