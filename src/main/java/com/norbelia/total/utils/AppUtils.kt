package com.norbelia.total.utils

import android.content.Context

object AppUtils {

    /** The application label, as the launcher shows it. */
    fun getAppName(ctx: Context): String {
        return ctx.applicationInfo.loadLabel(ctx.packageManager).toString()
    }
}
