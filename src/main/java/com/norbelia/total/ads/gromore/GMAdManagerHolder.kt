/*
 * Starts the GroMore SDK with one app id and logs whether GMAdSdk.init reported success; the
 * result is not returned.
 */
package com.norbelia.total.ads.gromore

import android.content.Context
import com.bytedance.msdk.api.v2.GMAdSdk
import com.norbelia.total.utils.AGLogger

/**
 * Starts the GroMore SDK.
 */
object GMAdManagerHolder {
    private const val TAG = "GMAdManagerHolder"

    fun init(context: Context, appId: String) {
        val success = GMAdSdk.init(context, appId)
        AGLogger.e(TAG, "init $appId: " + if (success) "success" else "fail")
    }
}
