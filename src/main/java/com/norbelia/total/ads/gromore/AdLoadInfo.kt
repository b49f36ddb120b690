package com.norbelia.total.ads.gromore

import com.bytedance.msdk.api.AdError
import com.norbelia.total.utils.AGLogger

/**
 * What a manager knows of its last load, the unit id and the last load error, and the log of
 * that error.
 */
abstract class AdLoadInfo(private val tag: String, private val kind: String) {
    protected var unitId: String? = null
    protected var loadError: AdError? = null

    protected fun startLoad(id: String?) {
        unitId = id
        loadError = null
    }

    fun printLoadFailAdnInfo() {
        AGLogger.e(tag, "$kind $unitId last error: " + (loadError?.let { "${it.code}, ${it.message}" } ?: "none"))
    }
}
