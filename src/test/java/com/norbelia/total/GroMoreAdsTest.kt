/*
 * Tests GroMoreAds with unit ids from the saved params, from the mmkv.default preferences, and
 * with none at all. runAll asks for banner, express, insert and reward ads on one activity, drains
 * the looper and returns the child counts of both frames and how often the insert and reward
 * callbacks ran. useIds rewrites all five GroMore unit ids in the saved params, and ids() reads
 * the splash and open unit ids back.
 */
package com.norbelia.total

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norbelia.total.activity.AGWeatherActivity
import com.norbelia.total.ads.GroMoreAds
import com.norbelia.total.ads.splash.SplashGroMoreActivity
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
class GroMoreAdsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = startServer()
    }

    /**
     * A getter, so each use fetches the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    private fun act() = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun ids() = listOf(GroMoreAds.splashUnitId(), GroMoreAds.getOpenUnitId())

    /**
     * copy keeps every other field, and saveNetWorkParams replaces both the in-memory params and
     * the file.
     */
    private fun useIds(id: String) = AnGuoParams.saveNetWorkParams(AnGuoParams.getNetWorkParams()!!.copy(
        pangolin_gro_more_banner_id = id, pangolin_gro_more_express_id = id, pangolin_gro_more_insert_full_id = id,
        pangolin_gro_more_excitation_id = id, pangolin_gro_more_open_screen_id = id))

    /** Banner, express, insert and reward on one screen: ads in their frames, doSomeThing counts. */
    private fun runAll(): List<Int> {
        val a = act()
        val (banner, express) = FrameLayout(a) to FrameLayout(a)
        // These are vars so the callbacks below can count into them.
        var (inserted, rewarded) = 0 to 0
        GroMoreAds.bannerAd(a, banner)
        GroMoreAds.expressAd(a, express)
        GroMoreAds.insertAd(a) { inserted++ }
        GroMoreAds.rewardAd(a) { rewarded++ }
        idle()
        return listOf(banner.childCount, express.childCount, inserted, rewarded)
    }

    @Test
    fun callsReachTheirCallbacks() {
        awaitStart()
        useIds("g")
        // Each frame gets one ad and each callback runs once.
        assertEquals(listOf(1, 1, 1, 1), runAll())
        assertEquals(listOf("g", "g"), ids())
        ShadowLog.clear()
        GroMoreAds.init(app)
        // The init log line carries the app id in use.
        assertEquals(listOf("init 5000001: success"), logs("GMAdManagerHolder"))

        val a = act()
        val w = a.resources.displayMetrics.widthPixels
        val fl = FrameLayout(a)
        GroMoreAds.expressAd(a, fl)
        idle()
        // The express ad sits inside iv_listitem_express, and its first child holds the size.
        val express = fl.findViewById<ViewGroup>(R.id.iv_listitem_express).getChildAt(0).layoutParams
        // Full width and half as tall: 1080 px wide means 540 px tall.
        assertEquals(listOf(w, w / 2), listOf(express.width, express.height))
        // With a margin as wide as the screen, no banner is expected in the frame.
        GroMoreAds.bannerAd(a, fl, margin = w)
        idle()
        assertEquals(0, fl.childCount)
        GroMoreAds.bannerAd(a, fl)
        idle()
        // The frame is empty after the failed call, so the new banner is child 0.
        val banner = fl.getChildAt(0).layoutParams
        assertEquals(listOf(w, w / 2), listOf(banner.width, banner.height))
    }

    @Test
    fun mmkvIdsWinOverParams() {
        awaitStart()
        // Ids go into the preferences named mmkv.default, and the assertions below expect them to
        // win over the params.
        val mmkv = app.getSharedPreferences("mmkv.default", 0).edit().putString("pangolin_app_id", "m")
        listOf("banner", "express", "insert_full", "excitation", "open_screen")
            .forEach { mmkv.putString("pangolin_gro_more_${it}_id", "m") }
        // commit writes synchronously, so the ids are in place before runAll.
        mmkv.commit()
        assertEquals(listOf(1, 1, 1, 1), runAll())
        useIds("g")
        // Even after the params say g, the ids still come from the preferences.
        assertEquals(listOf("m", "m"), ids())
        GroMoreAds.init(app)
        assertTrue(logs("GMAdManagerHolder").contains("init m: success"))
    }

    @Test
    fun missingIdsStop() {
        awaitStart()
        AnGuoParams.saveNetWorkParams(AnGuoParams.getNetWorkParams()!!.copy(pangolin_app_id = ""))
        ShadowLog.clear()
        // With an empty app id only the insert callback runs.
        assertEquals(listOf(0, 0, 1, 0), runAll())
        assertEquals(listOf("", ""), ids())
        GroMoreAds.init(app)
        // No init line is logged without an app id.
        assertEquals(listOf<String>(), logs("GMAdManagerHolder"))

        forgetParams()
        ShadowLog.clear()
        assertEquals(listOf(0, 0, 0, 0), runAll())
        // After forgetParams both unit ids read null.
        assertEquals(listOf(null, null), ids())
        GroMoreAds.init(app)
        // Six settings are each reported as not set.
        assertEquals(6, logs("GroMoreUtils").count { it.endsWith(" not set") })
    }

    @Test
    fun splashStartsMainOnce() {
        awaitStart()
        useIds("g")
        // The mainActivity extra names the class the splash opens afterwards.
        val intent = Intent(app, SplashGroMoreActivity::class.java).putExtra("mainActivity", AGWeatherActivity::class.java)
        val a = Robolectric.buildActivity(SplashGroMoreActivity::class.java, intent).setup().get()
        idle()
        // After idling, the content view holds two children.
        assertEquals(2, a.findViewById<ViewGroup>(android.R.id.content).childCount)
        // Nothing is started before the splash time passes.
        assertNull(shadowOf(a).nextStartedActivity)
        // Moves the main looper's clock forward by 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        splashWentToMainOnce(a)

        forgetParams()
        // Without params, create() alone still leads to a single start of the main screen.
        splashWentToMainOnce(Robolectric.buildActivity(SplashGroMoreActivity::class.java, intent).create().get())
    }
}
