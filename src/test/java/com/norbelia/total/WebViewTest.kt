/*
 * Checks the web page screen: its toolbar title, its background colour and the URL its WebView
 * loads. These come both from the launch intent and from each later intent delivered through
 * newIntent. A later intent without toobar_bg_id falls back to R.color.color_main, and one without
 * url leaves the loaded page as it is. Back key handling is driven through the WebView shadow's
 * canGoBack flag and its count of goBack calls.
 */
package com.norbelia.total

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent

import com.norbelia.total.activity.WebViewAcitivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Works only while the toolbar background is a ColorDrawable; any other drawable makes the
     * cast throw.
     */
    private fun color(activity: WebViewAcitivity) = (activity.mToolbar.background as ColorDrawable).color

    @Test
    fun showsPageTitleAndColourAndLoadsEachNewIntent() {
        val intent = Intent(app, WebViewAcitivity::class.java).putExtra("title", "Help")
            .putExtra("url", "http://127.0.0.1/help").putExtra("toobar_bg_id", android.R.color.black)
        val controller = Robolectric.buildActivity(WebViewAcitivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("Help", activity.mToolbar.title)
        assertEquals(app.getColor(android.R.color.black), color(activity))
        assertEquals("http://127.0.0.1/help", shadowOf(activity.mWebView).lastLoadedUrl)

        controller.newIntent(Intent(app, WebViewAcitivity::class.java).putExtra("title", "Policy")
            .putExtra("url", "http://127.0.0.1/policy"))
        assertEquals("Policy", activity.mToolbar.title)
        assertEquals(app.getColor(R.color.color_main), color(activity))
        assertEquals("http://127.0.0.1/policy", shadowOf(activity.mWebView).lastLoadedUrl)
    }

    @Test
    fun noUrlKeepsThePageAndBackGoesBackThenCloses() {
        val controller = Robolectric.buildActivity(WebViewAcitivity::class.java,
            Intent(app, WebViewAcitivity::class.java).putExtra("url", "http://127.0.0.1/a")).setup()
        val activity = controller.get()
        controller.newIntent(Intent(app, WebViewAcitivity::class.java))
        assertEquals("http://127.0.0.1/a", shadowOf(activity.mWebView).lastLoadedUrl)

        val web = shadowOf(activity.mWebView)
        web.setCanGoBack(true)
        // With history, Back calls goBack once, is consumed and keeps the screen open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        // Keys other than Back are not consumed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, null))
        web.setCanGoBack(false)
        // With no history, Back is still consumed but finishes the screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        assertTrue(activity.isFinishing)
    }
}
