/*
 * Sets up a WebView with JavaScript enabled, a plain WebViewClient so links load in this view, and
 * a horizontal ProgressBar child whose visibility and progress follow onProgressChanged.
 */
package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * A WebView that opens links inside itself and shows a thin loading bar along its top edge until
 * the page reaches 100%.
 */
class ProgressWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        // 3 dp in pixels: at density 2.0 the bar is 6 px tall.
        val barHeight = (3 * resources.displayMetrics.density).toInt()
        // WebView's LayoutParams with x 0 and y 0 pin the bar to the top edge at full width.
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, 0, 0))
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar hides; a later load reporting less than 100 shows it again.
                if (newProgress == 100) {
                    progressBar.visibility = GONE
                } else {
                    progressBar.visibility = VISIBLE
                    progressBar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}
