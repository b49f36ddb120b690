/*
 * Runs the weather screen under Robolectric against the local server. It covers permission
 * requests, the shown weather, and the link that opens or downloads another weather app.
 * Permissions are granted up front with grant or answered later through answer. Network results
 * land on the main looper, so tests wait with idleUntil. forget() runs before each test to drop
 * the cached toast and FileProvider's static root cache. assertInstalled checks the whole download
 * path: installer intent, file bytes, dialog text and dialog dismissal.
 */
package com.norbelia.total

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Environment
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider

import com.norbelia.total.activity.AGWeatherActivity
import com.norbelia.total.view.TipsToast

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startServer()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val weatherPkg = "com.system.android.weather"

    /** Forgets the cached toast and FileProvider's cached roots (they hold an earlier test's temp dir). */
    @Before
    fun forget() {
        TipsToast.setMToast(null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private fun grant(vararg p: String) = shadowOf(app).grantPermissions(*p)
    private fun start() = Robolectric.buildActivity(AGWeatherActivity::class.java).setup().get()
    private fun AGWeatherActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tips_msg).text.toString()
    /**
     * Code 1001 pairs with the storage permission and any other code with location. An empty r
     * stands for a request the user dismissed.
     */
    private fun answer(a: AGWeatherActivity, code: Int, vararg r: Int) =
        a.onRequestPermissionsResult(code, arrayOf(if (code == 1001) WRITE_EXTERNAL_STORAGE else ACCESS_FINE_LOCATION), r)
    private fun clickLink(a: AGWeatherActivity) = a.findViewById<View>(R.id.rv_look_other_weather).performClick()

    /** Waits for the installer intent and checks it, the downloaded APK and the download dialog. */
    private fun assertInstalled(a: AGWeatherActivity) {
        // The installer starts only after the download finishes, so the looper is pumped until an
        // intent is queued. peek leaves that intent for the next line to take.
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val i = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, i.action)
        assertEquals("application/vnd.android.package-archive", i.type)
        // The APK is shared through the app's FileProvider authority, with read permission granted
        // to whatever handles the intent.
        assertEquals("com.norbelia.total.fileprovider", i.data!!.authority)
        assertTrue(i.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val apk = File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "系统天气.apk")
        // The saved file must match, byte for byte, the APK kept with the test server's data, read
        // by a path relative to the working directory.
        assertArrayEquals(File("stubs/server/data/apk/weather.apk").readBytes(), apk.readBytes())
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals("正在下载 系统天气（0.1 MB）", shadowOf(dialog).message.toString())
        // The download dialog must be dismissed once the download ends.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun showsTheServersWeather() {
        grant(ACCESS_FINE_LOCATION)
        val a = start()
        // The temperature text fills only after the server's reply is applied, so it serves as the
        // signal to stop waiting.
        idleUntil { a.text(R.id.real_time_temperature_tv).isNotEmpty() }
        assertEquals("18", a.text(R.id.real_time_temperature_tv))
        assertEquals("夜间/白天：11℃ - 22℃", a.text(R.id.real_time_high_low_temperature_tv))
        assertEquals("晴", a.text(R.id.weather_desc_tv))
        assertEquals("北京", a.text(R.id.location_name_tv))
        // The date part is today's date in the default locale, so the expected text is built the
        // same way; the time part is fixed.
        assertEquals(" " + SimpleDateFormat("MM/dd,E", Locale.getDefault()).format(Date()) + " | 08:30",
            a.text(R.id.last_update_time_tv))
        assertEquals("空气质量：良", a.text(R.id.air_quality_tv))
        assertEquals("东北风 3级 12km/h", a.text(R.id.win_tv))
        // The loading dialog must be closed once the weather is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun locationIsAskedForAndRefusalClosesTheScreen() {
        val a = start()
        // With no permission granted, setup alone triggers the location request.
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(1002, request.requestCode)
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION), request.requestedPermissions)
        answer(a, 1002, PERMISSION_DENIED)
        assertEquals(app.getString(R.string.permission_location_refuse), toast())
        assertTrue(a.isFinishing)
        // A cancelled request (no results) is a refusal too.
        val b = start()
        answer(b, 1002)
        assertTrue(b.isFinishing)
        // Granted in the dialog: the weather loads.
        val c = start()
        answer(c, 1002, PERMISSION_GRANTED)
        idleUntil { c.text(R.id.real_time_temperature_tv) == "18" }
        assertFalse(c.isFinishing)
    }

    @Test
    fun otherWeatherOpensTheInstalledApp() {
        grant(ACCESS_FINE_LOCATION)
        val pm = shadowOf(app.packageManager)
        // The package, its launcher activity and a MAIN/LAUNCHER filter are all registered, so the
        // package manager can resolve a launch intent for weatherPkg.
        pm.installPackage(PackageInfo().apply { packageName = weatherPkg })
        val main = ComponentName(weatherPkg, "$weatherPkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val a = start()
        clickLink(a)
        val i = shadowOf(a).nextStartedActivity
        assertEquals(main, i.component)
        assertEquals(Intent.ACTION_MAIN, i.action)
    }

    @Test
    fun otherWeatherIsDownloadedAndInstalledWithStorageGranted() {
        // With storage already granted, the click goes straight to the download.
        grant(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE)
        val a = start()
        clickLink(a)
        assertInstalled(a)
    }

    @Test
    fun storageIsAskedForThenRefusedOrGranted() {
        grant(ACCESS_FINE_LOCATION)
        val a = start()
        clickLink(a)
        idleUntil { shadowOf(a).lastRequestedPermission?.requestCode == 1001 }
        assertArrayEquals(arrayOf(WRITE_EXTERNAL_STORAGE), shadowOf(a).lastRequestedPermission.requestedPermissions)
        // Robolectric records the permission request as a started activity. Clearing it lets
        // assertInstalled see the installer intent as the next one.
        shadowOf(a).clearNextStartedActivities() // the permission dialog
        answer(a, 1001, PERMISSION_DENIED)
        assertEquals(app.getString(R.string.permission_sd), toast())
        // Refusing storage shows a toast but, unlike the location refusal, keeps the screen open.
        assertFalse(a.isFinishing)
        // Granted later: the download uses the server's details saved at the request.
        answer(a, 1001, PERMISSION_GRANTED)
        assertInstalled(a)
    }
}
