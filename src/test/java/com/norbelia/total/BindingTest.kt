/*
 * Inflates generated view bindings with a themed inflater and checks that each binding field is
 * the very view findViewById returns. It also checks that bind() on a layout lacking the views
 * fails with a message naming the missing id.
 */
package com.norbelia.total

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bytedance.msdk.api.format.TTNativeAdView
import com.norbelia.total.databinding.ActivityAboutBinding
import com.norbelia.total.databinding.ListitemAdNativeExpressBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * AppTheme is wrapped around the application, so views inflated here read their theme
     * attributes from it.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindingsInflateTheirLayoutsAndBindEveryView() {
        val about = ActivityAboutBinding.inflate(inflater)
        assertSame(about.root.findViewById(R.id.ag_toolbar), about.agToolbar)
        assertSame(about.root.findViewById(R.id.mSiCGiceOpenVip), about.mSiCGiceOpenVip)
        assertSame(about.root.findViewById(R.id.tv_version_name), about.tvVersionName)

        val parent = FrameLayout(inflater.context)
        // With attachToParent true, the root is added to parent as its first child.
        val item = ListitemAdNativeExpressBinding.inflate(inflater, parent, true)
        // The item layout's root is the SDK's native ad view itself.
        assertTrue(item.root is TTNativeAdView)
        assertSame(item.root, parent.getChildAt(0))
        assertSame(item.root.findViewById(R.id.iv_listitem_express), item.ivListitemExpress)
    }

    @Test
    fun aMissingViewNamesItsId() {
        try {
            ActivityAboutBinding.bind(FrameLayout(inflater.context))
            // Reached only if bind did not throw.
            throw AssertionError("no exception")
        } catch (e: NullPointerException) {
            // The message carries the full resource name, package included.
            assertEquals("Missing required view with ID: com.norbelia.total:id/ag_toolbar", e.message)
        }
    }
}
