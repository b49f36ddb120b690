/*
 * Shows a web page in a ProgressWebView under a toolbar, both configured from the launching
 * Intent's extras. onCreate and onNewIntent each call initIntentData, which reads the title, the
 * url and an optional toolbar background id. The back key steps back through the page history
 * before it closes the screen.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.widget.Toolbar

import com.norbelia.total.R
import com.norbelia.total.activity.base.AGThemeActivity
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.ProgressWebView

class WebViewAcitivity : AGThemeActivity() {

    private val TAG = "WebViewX5Acitivity"
    lateinit var mToolbar: Toolbar
    lateinit var mWebView: ProgressWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        mWebView = findViewById(R.id.forum_context)
        mToolbar = findViewById(R.id.ag_toolbar)

        initIntentData()
    }

    override fun onNewIntent(intent: Intent?) {

        super.onNewIntent(intent)

        // Replaces the stored intent so that initIntentData reads the new extras instead of the
        // ones from the first launch.
        setIntent(intent)

        initIntentData()
    }

    fun initIntentData() {
        val title: String? = intent.getStringExtra("title")
        val detailURL: String? = intent.getStringExtra("url")
        // -1 means no id was passed, and the toolbar then gets the main color. Any other value is
        // used both as the status bar color resource and as the toolbar drawable resource.
        val toobarBgColor: Int = intent.getIntExtra("toobar_bg_id", -1)
        ToolbarUtils.setToobar(title, mToolbar, this@WebViewAcitivity)
        if (toobarBgColor != -1) {
            StatusBarUtil.initStatusBar(this@WebViewAcitivity, false, toobarBgColor)
            mToolbar.background = resources.getDrawable(toobarBgColor)
        } else {
            mToolbar.setBackgroundColor(resources.getColor(R.color.color_main))
        }

        // When no url is passed, the current page stays loaded.
        detailURL?.let { mWebView.loadUrl(it) }
    }

    /**
     * Back with history goes back one page, and back without history finishes the activity. Every
     * other key returns false without reaching super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Check if the key event was the BackEvent key and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }

        // Any other key is reported as not handled
        return false
    }


}
