/*
 * A splash screen that hands off to the activity class passed in the "mainActivity" extra.
 * onCreate reads that class, then jumps at once when GroMoreAds has no open unit id, or asks
 * GroMoreAds.openAd to load using this screen's load callback and listener. Load failure,
 * time-out, skip and dismiss all end in jump, which the jumped flag lets through only once.
 */
package com.norbelia.total.ads.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGThemeActivity
import com.norbelia.total.ads.GroMoreAds
import com.norbelia.total.utils.AGLogger

/**
 * The GroMore splash screen. It shows the splash ad, then starts the "mainActivity" extra once, on dismiss,
 * skip, time-out or failure, or at once when no splash id is set.
 */
class SplashGroMoreActivity : AGThemeActivity() {

    /**
     * Set in onCreate before any ad is requested, so every callback that calls jump has a target.
     */
    private lateinit var mainActivity: Class<Activity>

    /** Set by the first jump, so mainActivity is started only once. */
    private var jumped = false

    /**
     * A successful load only logs; moving on waits for the listener's skip or dismiss.
     */
    private val loadCallback = object : GMSplashAdLoadCallback {
        override fun onSplashAdLoadSuccess() {
            AGLogger.e(TAG, "splash loaded")
        }

        override fun onSplashAdLoadFail(adError: AdError) {
            AGLogger.e(TAG, "splash load error: ${adError.code}, ${adError.message}")
            jump()
        }

        override fun onAdLoadTimeout() {
            AGLogger.e(TAG, "splash load timeout")
            jump()
        }
    }

    /**
     * Show and click are only logged; skip and dismiss both end the screen.
     */
    private val listener = object : GMSplashAdListener {
        override fun onAdShow() {
            AGLogger.e(TAG, "splash show")
        }

        override fun onAdClicked() {
            AGLogger.e(TAG, "splash clicked")
        }

        override fun onAdSkip() {
            jump()
        }

        override fun onAdDismiss() {
            jump()
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)
        // A missing extra makes this cast throw before any ad is requested.
        mainActivity = intent.getSerializableExtra("mainActivity") as Class<Activity>

        // With no open unit id no load starts, and the return keeps openAd from running after
        // finish.
        if (TextUtils.isEmpty(GroMoreAds.getOpenUnitId())) {
            jump()
            return
        }
        GroMoreAds.openAd(this, loadCallback, listener)
    }

    /**
     * Several callbacks can reach here for one ad, such as both skip and dismiss; the flag turns
     * every call after the first into a no-op, so mainActivity starts once and finish runs once.
     */
    private fun jump() {
        if (!jumped) {
            jumped = true
            startActivity(Intent(this, mainActivity))
            finish()
        }
    }

    private companion object {
        const val TAG = "SplashGroMoreActivity"
    }
}
