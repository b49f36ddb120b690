/*
 * Drives the splash ad screen under Robolectric and checks when it hands over to the weather
 * screen. start() builds the activity with a postId and the target screen as intent extras. It can
 * also swap the layout's SplashView for Quiet through a layout inflater factory. The tests then
 * move the main looper clock with idleFor and give window focus through the controller, and
 * splashWentToMainOnce checks the outcome. The field c always holds the controller of the latest
 * start, so focus and lifecycle calls reach that activity and not an earlier one.
 */
package com.norbelia.total

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.splash.SplashView
import com.norbelia.total.activity.AGWeatherActivity
import com.norbelia.total.ads.splash.SplashHuaWeiAdActivity
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Asserts that a splash screen started the weather screen exactly once and is finishing. */
internal fun splashWentToMainOnce(a: Activity) {
    assertEquals(AGWeatherActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
    // nextStartedActivity removes the intent it returns, so after the line above took the expected
    // one, null here proves no second start was queued.
    assertNull(shadowOf(a).nextStartedActivity)
    assertTrue(a.isFinishing)
}

@RunWith(RobolectricTestRunner::class)
class SplashHuaWeiTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = startServer()
    }

    /** A splash view whose load never answers, or fails at once. */
    class Quiet(c: Context, s: AttributeSet?, private val fail: Boolean) : SplashView(c, s) {
        override fun load(id: String?, o: Int, p: AdParam?, l: SplashAdLoadListener) {
            if (fail) l.onAdFailedToLoad(3)
        }
    }

    private lateinit var c: ActivityController<SplashHuaWeiAdActivity>

    /** Shows the splash for postId; with quiet set, its layout gets a Quiet view that fails or not. */
    private fun start(postId: String, quiet: Boolean? = null): SplashHuaWeiAdActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashHuaWeiAdActivity::class.java)
            .putExtra("postId", postId).putExtra("mainActivity", AGWeatherActivity::class.java)
        c = Robolectric.buildActivity(SplashHuaWeiAdActivity::class.java, intent)
        // The factory has to be in place before setup(), which runs onCreate and inflates the
        // layout. Only a tag name ending in SplashView is replaced; returning null lets every
        // other view inflate normally.
        if (quiet != null) c.get().layoutInflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(p: View?, n: String, x: Context, s: AttributeSet) =
                if (n.endsWith("SplashView")) Quiet(x, s, quiet) else null

            override fun onCreateView(n: String, x: Context, s: AttributeSet) = null
        }
        return c.setup().get()
    }

    private fun idleFor(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    @Test
    fun dismissedAfterLoad() {
        val a = start("ad1")
        c.windowFocusChanged(true)
        assertEquals(1, a.findViewById<SplashView>(R.id.splash_ad_view).childCount)
        idleFor(2)
        assertNull(shadowOf(a).nextStartedActivity)
        // Eleven seconds after focus in all: the hand-over must have happened by now, and not
        // within the first two.
        idleFor(10)
        splashWentToMainOnce(a)
    }

    @Test
    fun emptyPostIdOrLoadFailureGoOnAtOnce() {
        splashWentToMainOnce(start(""))
        splashWentToMainOnce(start("ad1", quiet = true))
    }

    @Test
    fun timeOutAfterTenSecondsWithFocus() {
        // This activity never gets window focus, and 11 seconds pass with no hand-over, so the
        // timeout counts only from focus.
        val unfocused = start("ad1", quiet = false)
        idleFor(11)
        assertNull(shadowOf(unfocused).nextStartedActivity)
        val a = start("ad1", quiet = false)
        c.windowFocusChanged(true)
        // Nothing has started at 9 seconds after focus, and the hand-over follows at 10 seconds.
        idleFor(9)
        assertNull(shadowOf(a).nextStartedActivity)
        idleFor(1)
        splashWentToMainOnce(a)
    }

    @Test
    fun restartGoesOn() {
        val a = start("ad1")
        // While stopped, 12 seconds bring no hand-over; the restart alone must trigger it.
        c.pause().stop()
        idleFor(12)
        assertNull(shadowOf(a).nextStartedActivity)
        c.restart()
        splashWentToMainOnce(a)
    }
}
