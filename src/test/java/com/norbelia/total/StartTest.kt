/*
 * Checks the app start against the local server. The params it fetches are kept both in memory and
 * in anguo_ad_params.ser under the app's files dir, and the ad SDKs log their init. forgetMemory
 * clears the static params field by reflection, so the next read has to come from the file. This
 * lets the second test check reading back from the file, a corrupt file and a missing one.
 */
package com.norbelia.total

import com.norbelia.total.utils.AnGuoParams

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startServer()
    }

    private val saved = File(RuntimeEnvironment.getApplication().filesDir, "anguo_ad_params.ser")
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    private fun forgetMemory() =
        AnGuoParams::class.java.getDeclaredField("params").apply { isAccessible = true }.set(null, null)

    @Test
    fun startSavesTheServersParamsAndInitsTheAdSdks() {
        awaitStart()
        val p = AnGuoParams.getNetWorkParams()!!
        assertEquals("com.norbelia.total", p.package_name)
        assertEquals("5000001", p.pangolin_app_id)
        assertEquals("official", p.market_type) // the channel went to the server as market_type
        assertTrue(saved.exists())
        assertTrue("init success" in logs("PangolinAds"))
        assertTrue("pangolin_app_id init" in logs("GroMoreUtils"))
        assertTrue("init 5000001: success" in logs("GMAdManagerHolder"))
    }

    @Test
    fun paramsReadBackFromTheSavedCopy() {
        awaitStart()
        val p = AnGuoParams.getNetWorkParams()!!
        forgetMemory()
        // With memory cleared, the read must rebuild an object equal to the one fetched from the
        // server.
        assertEquals(p, AnGuoParams.getNetWorkParams())
        assertFalse(AnGuoParams.netParamsBySecondConfirmation)
        AnGuoParams.saveNetWorkParams(p.copy(second_confirmation = "1"))
        forgetMemory()
        assertTrue(AnGuoParams.netParamsBySecondConfirmation)
        // An unreadable file must yield null, not an exception.
        saved.writeText("not a params object")
        forgetMemory()
        assertNull(AnGuoParams.getNetWorkParams())
        // With the file gone and memory still empty, the read again returns null.
        saved.delete()
        assertNull(AnGuoParams.getNetWorkParams())
    }
}
