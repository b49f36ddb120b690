package com.norbelia.total

import android.app.Application
import android.content.pm.ApplicationInfo

import com.norbelia.total.ads.GroMoreAds
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.AnGuoParams
import com.tencent.mmkv.MMKV

/**
 * The start: fetches this package's network params, saves them, then inits the ad SDKs with
 * them, or with the saved ones when the fetch fails.
 */
class AGApplication : Application() {

    private val TAG = "AGApplication"

    override fun onCreate() {
        super.onCreate()
        AnGuo.app = this
        MMKV.initialize(this)
        AGApiUseCase().getNetWorkParams(packageName).subscribe(
            { params ->
                AnGuoParams.saveNetWorkParams(params)
                initAds()
            },
            { t ->
                AGLogger.e(TAG, "network params: ${t.message}")
                initAds()
            }
        )
    }

    private fun initAds() {
        PangolinAds.initPangolinId(this, (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        GroMoreAds.init(this)
    }
}
