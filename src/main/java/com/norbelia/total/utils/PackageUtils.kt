package com.norbelia.total.utils

import android.content.Context

object PackageUtils {

    /** Starts the launch activity of pkg; a package without one is left alone. */
    fun openPackage(ctx: Context, pkg: String) {
        ctx.packageManager.getLaunchIntentForPackage(pkg)?.let { ctx.startActivity(it) }
    }
}
