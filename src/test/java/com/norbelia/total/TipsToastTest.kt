/*
 * Checks TipsToast by searching the latest shown toast's custom view for its title and message
 * text views. Before each test, setMToast(null) drops the cached toast, so every test builds its
 * own. A title given by resource id or by text is shown; without one, the title view is GONE.
 */
package com.norbelia.total

import android.view.View
import android.widget.TextView

import com.norbelia.total.view.TipsToast

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TipsToastTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads from the toast Robolectric last recorded; the !! throws a NullPointerException if that
     * toast has no custom view.
     */
    private fun shown(id: Int) = ShadowToast.getLatestToast().view!!.findViewById<TextView>(id)

    @Before
    fun forgetToast() = TipsToast.setMToast(null)

    @Test
    fun showsTitleAndMessageFromIdsAndFromText() {
        TipsToast.showTips(app, R.string.app_name, R.string.air)
        assertEquals(app.getString(R.string.app_name), shown(R.id.tips_title).text.toString())
        assertEquals(View.VISIBLE, shown(R.id.tips_title).visibility)
        assertEquals(app.getString(R.string.air), shown(R.id.tips_msg).text.toString())

        TipsToast.showTips(app, R.string.permission_sd)
        assertEquals(View.GONE, shown(R.id.tips_title).visibility)
        assertEquals(app.getString(R.string.permission_sd), shown(R.id.tips_msg).text.toString())

        TipsToast.showTips(app, "Title", "text")
        assertEquals("Title", shown(R.id.tips_title).text.toString())
        TipsToast.showTips(app, "plain")
        assertEquals(View.GONE, shown(R.id.tips_title).visibility)
        assertEquals("plain", shown(R.id.tips_msg).text.toString())
    }

    @Test
    fun messageSizeFollowsTheTitleAndSetTextNeedsTheView() {
        // Sizes are set in sp, so the expected pixel size is sp times scaledDensity. For example,
        // with a scaled density of 2, a message alone is 15 sp, or 30 px, and a message with a
        // title is 14 sp, or 28 px.
        val density = app.resources.displayMetrics.scaledDensity
        assertEquals(15f * density, TipsToast.makeText(app, "msg", 0).tips_msg!!.textSize, 0.01f)
        assertEquals(14f * density, TipsToast.makeText(app, "t", "msg", 0).tips_msg!!.textSize, 0.01f)
        val toast = TipsToast.makeText(app, "msg", 0)
        toast.setText("again")
        assertEquals("again", toast.tips_msg!!.text.toString())
        // A TipsToast built by its constructor has no message view, so setText must throw a
        // RuntimeException with exactly this message.
        try {
            TipsToast(app).setText("x")
            throw AssertionError("no exception")
        } catch (e: RuntimeException) {
            assertEquals("This Toast was not created with Toast.makeText()", e.message)
        }
    }
}
