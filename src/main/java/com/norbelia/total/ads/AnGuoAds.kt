package com.norbelia.total.ads

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout

import com.norbelia.total.bean.AnguoAdParams
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.ScreenUtil

/**
 * Picks the ad network for each format: GroMore when the loaded network params carry that
 * format's GroMore id, else Pangolin.
 */
object AnGuoAds {

    fun canUseAd(): Boolean = AnGuoParams.getNetWorkParams() != null

    private fun useGroMore(id: (AnguoAdParams) -> String?): Boolean {
        val params = AnGuoParams.getNetWorkParams() ?: return false
        return !TextUtils.isEmpty(id(params))
    }

    /**
     * With fitFrame the Pangolin ad is sized to the frame's width once it is laid out, instead of
     * the screen's; the GroMore express ad always takes the screen width.
     */
    fun expressAd(activity: Activity, frame: FrameLayout, fitFrame: Boolean) {
        if (useGroMore { it.pangolin_gro_more_express_id }) {
            GroMoreAds.expressAd(activity, frame)
        } else {
            val margin = if (fitFrame && frame.width > 0) ScreenUtil.getScreenWidth(activity) - frame.width else 0
            PangolinAds.expressAd(activity, frame, margin = margin)
        }
    }

    fun bannerAd(activity: Activity, frame: FrameLayout) {
        if (useGroMore { it.pangolin_gro_more_banner_id }) {
            GroMoreAds.bannerAd(activity, frame)
        } else {
            PangolinAds.bannerAd(activity, frame)
        }
    }

    fun insertAd(activity: Activity) {
        if (useGroMore { it.pangolin_gro_more_insert_full_id }) {
            GroMoreAds.insertAd(activity)
        } else {
            PangolinAds.insertAd(activity)
        }
    }
}
