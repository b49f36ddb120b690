/*
 * Robolectric tests that start real screens against the server started once for the class, then
 * check ad views by visibility (0 is VISIBLE, 8 is GONE), by their sizes, by the ad menu item and
 * by log lines left in ShadowLog. start builds an activity through setup() and then drains the
 * main looper, so work posted during creation has run before any assertion.
 */
package com.norbelia.total

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.norbelia.total.activity.AGWeatherActivity
import com.norbelia.total.activity.base.AGMenuAdActivity
import com.norbelia.total.activity.base.AGNewInsertAdBaseActivity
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

/** The weather screen's ads, the ad menu item and the insert-ad base screen. */
@RunWith(RobolectricTestRunner::class)
class AdScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = startServer()
    }

    /**
     * A bare AGMenuAdActivity subclass whose whole layout is a toolbar with id ag_toolbar, so
     * menu() and item() can find it.
     */
    class MenuAd : AGMenuAdActivity() {
        override fun onCreate(b: Bundle?) {
            super.onCreate(b)
            // The toolbar must be the content view before it becomes the action bar, so that
            // findViewById in menu() reaches it.
            setSupportActionBar(Toolbar(this).apply { id = R.id.ag_toolbar; setContentView(this) })
        }
    }

    /**
     * A concrete subclass, so Robolectric can build the insert-ad base screen.
     */
    class InsertAd : AGNewInsertAdBaseActivity()

    private fun <T : Activity> start(c: Class<T>) = Robolectric.buildActivity(c).setup().get().also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun vis(a: Activity, id: Int) = a.findViewById<View>(id).visibility
    private fun menu(a: Activity) = a.findViewById<Toolbar>(R.id.ag_toolbar).menu
    private fun item(a: Activity) = menu(a).findItem(R.id.ag_menu_main_ad)
    /**
     * Only an exact message match counts.
     */
    private fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).any { it.msg == msg }

    @Test
    fun weatherCardShowsExpressAd() {
        awaitStart()
        val a = start(AGWeatherActivity::class.java)
        val fl = a.findViewById<FrameLayout>(R.id.flAAAD)
        // The express card and its frame are visible, and the banner card is gone.
        assertEquals(listOf(0, 0, 8), listOf(vis(a, R.id.cardAAAD), fl.visibility, vis(a, R.id.cdBannerVier)))
        val ad = fl.getChildAt(0).layoutParams
        // The ad spans the screen at a 5:4 ratio: 1080 px wide means 864 px tall.
        assertEquals(listOf(a.resources.displayMetrics.widthPixels, ad.width * 4 / 5), listOf(ad.width, ad.height))
    }

    @Test
    fun noParamsHideCardAndMenuItems() {
        // With keep = false the assertions below expect no ad card and a hidden menu item.
        awaitStart(keep = false)
        val a = start(AGWeatherActivity::class.java)
        assertEquals(8, vis(a, R.id.cardAAAD))
        assertEquals(0, a.findViewById<FrameLayout>(R.id.flAAAD).childCount)
        assertFalse(item(a).isVisible)
        // The plain menu screen hides its ad item too.
        assertFalse(item(start(MenuAd::class.java)).isVisible)
    }

    @Test
    fun huaweiChannelShowsBannerAndHidesRows() {
        awaitStart()
        val app = RuntimeEnvironment.getApplication()
        // This sets the UMENG_CHANNEL meta-data that UmUtils.getUmChannel reads, before the screen
        // starts.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("UMENG_CHANNEL", "huawei")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val a = start(AGWeatherActivity::class.java)
        val fl = a.findViewById<FrameLayout>(R.id.flBannerAD)
        assertEquals(listOf(0, 0), listOf(vis(a, R.id.cdBannerVier), fl.visibility))
        val ad = fl.getChildAt(0).layoutParams
        // The banner is half as tall as it is wide, for example 1080 by 540.
        assertEquals(ad.width / 2, ad.height)
        // The rows are checked only after the weather has filled the temperature.
        idleUntil { a.findViewById<TextView>(R.id.real_time_temperature_tv).text.isNotEmpty() }
        assertEquals(listOf(8, 8), listOf(vis(a, R.id.ll_location_name), vis(a, R.id.rv_look_other_weather)))
    }

    @Test
    fun menuItemShowsInsertAd() {
        awaitStart()
        for (c in listOf(AGWeatherActivity::class.java, MenuAd::class.java)) {
            val a = start(c)
            assertTrue(item(a).isVisible)
            menu(a).performIdentifierAction(R.id.ag_menu_main_ad, 0)
            idle()
            // After the first screen the insert-full id becomes g1, so the second screen's ad is
            // the one that writes the g1 log line checked below.
            AnGuoParams.saveNetWorkParams(AnGuoParams.getNetWorkParams()!!.copy(pangolin_gro_more_insert_full_id = "g1"))
        }
        assertTrue(logged("PangolinAds", "onAdClose"))
        assertTrue(logged("AdInterstitialFullManager", "interstitial full g1 shown"))
    }

    @Test
    fun insertBaseShowsAdWhenCreated() {
        awaitStart()
        start(InsertAd::class.java)
        // Creating the screen alone is expected to show an ad and close it.
        assertTrue(logged("PangolinAds", "onAdClose"))
    }
}
