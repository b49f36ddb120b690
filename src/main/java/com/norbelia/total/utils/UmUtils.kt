package com.norbelia.total.utils

import android.content.pm.PackageManager

import com.norbelia.total.AnGuo

object UmUtils {

    /** The UMENG_CHANNEL meta-data of the application, or null when the manifest has none. */
    fun getUmChannel(): String? {
        val app = AnGuo.app
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL")
    }
}
