package com.norbelia.total.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

object StatusBarUtil {

    /**
     * Colours the status bar with the colour resource colorRes. dark asks for dark status bar
     * icons (for a light bar); otherwise the icons stay light.
     */
    fun initStatusBar(activity: Activity, dark: Boolean, colorRes: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val flags = decorView.systemUiVisibility
            decorView.systemUiVisibility = if (dark) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
