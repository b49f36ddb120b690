package com.norbelia.total.utils

import android.util.Log

/**
 * The app's log calls, passed straight to android.util.Log.
 */
object AGLogger {

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
