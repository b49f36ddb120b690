package com.norbelia.total

import android.Manifest
import android.widget.TextView

import com.norbelia.total.activity.AGWeatherActivity

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app here: the stand-in server, then the launcher activity in Robolectric with
 * location granted, and prints what the weather screen shows. Kept out of the test run by its
 * name: mvn -B -ntp -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startServer()
    }

    @Test
    fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(AGWeatherActivity::class.java).setup().get()
        val temperature = activity.findViewById<TextView>(R.id.real_time_temperature_tv)
        idleUntil { temperature.text.isNotEmpty() }
        println(activity.supportActionBar?.title)
        for (id in intArrayOf(R.id.location_name_tv, R.id.last_update_time_tv, R.id.real_time_temperature_tv,
                R.id.real_time_high_low_temperature_tv, R.id.weather_desc_tv, R.id.air_quality_tv, R.id.win_tv)) {
            println(activity.findViewById<TextView>(id).text)
        }
    }
}
