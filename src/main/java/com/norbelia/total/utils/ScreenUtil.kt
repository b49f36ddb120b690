package com.norbelia.total.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import kotlin.math.roundToInt

object ScreenUtil {

    /** The screen width in px. */
    fun getScreenWidth(ctx: Context): Int = ctx.resources.displayMetrics.widthPixels

    /** The screen height in px. */
    fun getScreenHeight(ctx: Context): Int = ctx.resources.displayMetrics.heightPixels

    fun px2dp(ctx: Context, px: Int): Int = px2dp(ctx, px.toFloat())

    /** px divided by the display density, rounded: 1080 px at density 3 gives 360. */
    fun px2dp(ctx: Context, px: Float): Int = (px / ctx.resources.displayMetrics.density).roundToInt()

    /** Detaches view from its parent, so it can be added to another container. */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
