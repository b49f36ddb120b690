/*
 * Tests PangolinAds with unit ids from the saved params, from the mmkv.default preferences, and
 * with empty or missing ones. runAll asks for express, banner, insert and reward ads on one
 * activity, drains the looper and returns the frames' child counts and how often the insert and
 * reward callbacks ran. Logs are read under the PangolinAds tag, so ShadowLog.clear() before a
 * step limits the counts to that step.
 */
package com.norbelia.total

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import com.norbelia.total.activity.AGWeatherActivity
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.ads.splash.SplashPangolinActivity
import com.norbelia.total.utils.AnGuoParams
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PangolinAdsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun logs() = ShadowLog.getLogsForTag("PangolinAds").map { it.msg }
    private fun act() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Express, banner, insert and reward on one screen: ads in their frames, doSomeThing counts. */
    private fun runAll(): List<Int> {
        val a = act()
        val (express, banner) = FrameLayout(a) to FrameLayout(a)
        var (inserted, rewarded) = 0 to 0
        PangolinAds.expressAd(a, express)
        PangolinAds.bannerAd(a, banner)
        PangolinAds.insertAd(a) { inserted++ }
        PangolinAds.rewardAd(a) { rewarded++ }
        idle()
        return listOf(express.childCount, banner.childCount, inserted, rewarded)
    }

    @Test
    fun callsReachTheirCallbacks() {
        awaitStart()
        // Each frame gets one ad and each callback runs once.
        assertEquals(listOf(1, 1, 1, 1), runAll())
        assertTrue("onAdClose" in logs())
        val a = act()
        val fl = FrameLayout(a)
        PangolinAds.bannerAd(a, fl)
        // The frame is GONE until the banner loads and VISIBLE once the looper has run.
        assertEquals(8, fl.visibility)
        idle()
        assertEquals(0, fl.visibility)
        val ad = fl.getChildAt(0)
        // The banner is half as tall as it is wide, for example 1080 by 540.
        assertEquals(ad.layoutParams.width / 2, ad.layoutParams.height)
        // Per the next assertion, a long click removes the ad and hides the frame again.
        ad.performLongClick()
        assertEquals(listOf(0, 8), listOf(fl.childCount, fl.visibility))
        // With a margin as wide as the screen, no express ad is added.
        PangolinAds.expressAd(a, fl, margin = a.resources.displayMetrics.widthPixels)
        var failed = 0
        // An empty unit id still runs the callback once, counted here.
        PangolinAds.insertAd(a, "") { failed++ }
        idle()
        assertEquals(listOf(0, 1), listOf(fl.childCount, failed))
        var rewarded = 0
        PangolinAds.rewardAd(a) { rewarded++ }
        // Only the next posted task runs, so the load has happened but no video has been watched.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals("no reward on load, before the video is watched", 0, rewarded)
        // With no preference ids, both ids come from the params.
        assertEquals(listOf("5000001", "887000001"), listOf(PangolinAds.getPangolinAppId(), PangolinAds.splashUnitId()))
        ShadowLog.clear()
        PangolinAds.initPangolinId(app, false)
        assertEquals(listOf("init success"), logs())
    }

    @Test
    fun mmkvIdsWinOverParams() {
        awaitStart()
        val mmkv = app.getSharedPreferences("mmkv.default", 0).edit()
        listOf("app", "open_screen", "native_express", "banner", "new_insert", "excitation")
            .forEach { mmkv.putString("pangolin_${it}_id", "m") }
        mmkv.commit()
        assertEquals(listOf("m", "m"), listOf(PangolinAds.getPangolinAppId(), PangolinAds.splashUnitId()))
        assertEquals(listOf(1, 1, 1, 1), runAll())
        // Two log lines carry the code id m.
        assertEquals(2, logs().count { it == "codeIdm" })
        forgetParams()
        // With the params gone, the preference ids still give all four ads.
        assertEquals(listOf(1, 1, 1, 1), runAll())
    }

    @Test
    fun missingIdsStop() {
        awaitStart()
        // Empties the app id and four unit ids in the saved params.
        AnGuoParams.saveNetWorkParams(AnGuoParams.getNetWorkParams()!!.copy(pangolin_native_express_id = "",
            pangolin_banner_id = "", pangolin_new_insert_id = "", pangolin_excitation_id = "", pangolin_app_id = ""))
        ShadowLog.clear()
        assertEquals(listOf(0, 0, 0, 0), runAll())
        PangolinAds.initPangolinId(app, false)
        // Three requests fail with error 4001.
        assertEquals(3, logs().count { it.startsWith("Callback --> onError: 4001") })
        // No init line is logged with an empty app id.
        assertFalse(logs().any { it.startsWith("init") })

        forgetParams()
        ShadowLog.clear()
        assertEquals(listOf(0, 0, 0, 0), runAll())
        assertEquals(listOf(null, null), listOf(PangolinAds.getPangolinAppId(), PangolinAds.splashUnitId()))
        PangolinAds.initPangolinId(app, false)
        // Five ids are reported as not set, and nothing else is logged.
        assertEquals(5, logs().count { it.endsWith(" not set") })
        assertEquals(5, logs().size)
    }

    @Test
    fun splashStartsMainOnce() {
        awaitStart()
        val intent = Intent(app, SplashPangolinActivity::class.java).putExtra("mainActivity", AGWeatherActivity::class.java)
        val a = Robolectric.buildActivity(SplashPangolinActivity::class.java, intent).setup().get()
        idle()
        // The splash ad is the first child of splash_container.
        val splash = a.findViewById<FrameLayout>(R.id.splash_container).getChildAt(0)
        assertNull(shadowOf(a).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The long click comes after 3 s of looper time.
        splash.performLongClick()
        splashWentToMainOnce(a)

        forgetParams()
        // Without params, setup and idling still lead to a single start of the main screen.
        splashWentToMainOnce(Robolectric.buildActivity(SplashPangolinActivity::class.java, intent).setup().get().also { idle() })
    }
}
