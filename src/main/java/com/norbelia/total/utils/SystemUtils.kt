/*
 * Locks an activity to portrait by setting its requested orientation.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.pm.ActivityInfo

object SystemUtils {

    /** Locks activity to portrait. */
    fun setScreenByPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
