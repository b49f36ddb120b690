/*
 * Shows a Huawei splash ad and then opens the activity class passed in the launching intent.
 * onCreate reads the ad slot id and target class. An empty id jumps at once; otherwise loadAd
 * starts the SplashView load and arms a timeout message. Load failure, dismissal, a timeout while
 * focused and onRestart all lead to jump, where hasPaused stops the target from being opened
 * twice.
 */
package com.norbelia.total.ads.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGThemeActivity
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.SystemUtils
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.splash.SplashView

/**
 * Description: 广告开屏界面
 */
class SplashHuaWeiAdActivity : AGThemeActivity() {
    /**
     * Timeout delay in milliseconds, used by sendEmptyMessageDelayed in loadAd.
     */
    private val AD_TIMEOUT = 10000
    private val MSG_AD_TIMEOUT = 1001

    // 广告位id
    lateinit var mCodeId: String

    lateinit var mainActivity: Class<Activity>

    /**
     * Set by jump and by onStop, and cleared only by onRestart right before it calls jump.
     */
    private var hasPaused = false

    // 开屏广告view，onDestroy时销毁
    private var splashView: SplashView? = null

    // 超时后，若窗口仍有焦点则直接跳转
    private val timeoutHandler = Handler { msg: Message ->
        if (hasWindowFocus()) {
            jump()
        }
        false
    }

    private val screenOrientation: Int
        get() {
            return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

    private fun jump() {
        if (!hasPaused) {
            // Set before startActivity, so a later caller (for example the timeout after
            // dismissal) does nothing.
            hasPaused = true
            startActivity(
                Intent(
                    this,
                    mainActivity
                )
            )
            finish()
        }
    }

    private fun loadAd() {

        // 拉去广告请求
        val adParam = AdParam.Builder().build()
        // 锁定当前屏幕方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // Read after locking, so the ad is requested in the orientation the screen is in now.
        val adOrientation: Int = screenOrientation
        // 获取开屏广告view
        val splashView = findViewById<SplashView>(R.id.splash_ad_view)
        this.splashView = splashView
        // 设置音频焦点类型
        splashView.setAudioFocusType(1)
        splashView.load(mCodeId, adOrientation, adParam, object : SplashView.SplashAdLoadListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // 广告加载失败，并给出错误码
                jump()
            }

            override fun onAdDismissed() {
                // 广告关闭后跳转
                jump()
            }
        })
        // Removing first keeps only one timeout message pending.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT)
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT.toLong())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemUtils.setScreenByPortrait(this)
        StatusBarUtil.initStatusBar(this, true, R.color.color_main)
        setContentView(R.layout.activity_splash_huawei)

        // A missing extra becomes empty and is handled like a missing slot id below.
        mCodeId = intent.getStringExtra("postId") ?: ""
        mainActivity =
            intent.getSerializableExtra("mainActivity") as Class<Activity>
        // 广告位id为空时直接跳转
        if (TextUtils.isEmpty(mCodeId)) {
            jump()
            return
        }
        loadAd()
    }

    override fun onDestroy() {
        // splashView stays null when onCreate jumped before loadAd, so nothing is destroyed then.
        splashView?.destroyView()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Clearing the flag lets jump run, so returning to this screen goes straight to the target
        // instead of resuming the ad.
        hasPaused = false
        jump()
    }

    override fun onStop() {
        // The pending timeout is dropped while stopped; onRestart does the jump instead.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT)
        hasPaused = true
        super.onStop()
    }

}
