/*
 * Shows short, centered toasts whose custom layout has a title view and a message view. Every
 * makeText overload ends in the version taking title and message text, which inflates the layout,
 * stores both views, and sizes the message by whether a title exists. The showTips helpers share
 * one static instance: the first call builds it, and every call shows it and rewrites the title
 * visibility and both texts.
 */
package com.norbelia.total.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.norbelia.total.R

class TipsToast(var context: Context) : Toast(context) {
    var tips_title: TextView? = null
    var tips_msg: TextView? = null
    /**
     * Writes only into the message view of the inflated layout, so a toast built by the
     * constructor alone has no view and throws here.
     */
    override fun setText(s: CharSequence) {
        if (view == null) {
            throw RuntimeException("This Toast was not created with Toast.makeText()")
        }
        val tv = view!!.findViewById<View>(R.id.tips_msg) as TextView
        tv.text = s
    }

    companion object {
        const val Net_Error = 0
        const val Severce_Error = 1
        /**
         * Shared by all showTips calls and stays null until the first call with a non-null
         * context.
         */
        private var mToast: TipsToast? = null
        fun getMToast(): TipsToast? {
            return mToast
        }

        fun setMToast(mToast: TipsToast?) {
            TipsToast.mToast = mToast
        }

        fun makeText(context: Context, msg_resid: Int, duration: Int): TipsToast {
            return makeText(
                context, 0, msg_resid,
                duration
            )
        }

        fun makeText(
            context: Context, title_resid: Int,
            msg_resid: Int, duration: Int
        ): TipsToast {
            // A title id of 0 becomes an empty title, so the one-id overload arrives here with
            // title_resid 0.
            return makeText(
                context, if (title_resid == 0) "" else context.resources
                    .getText(title_resid),
                context.resources.getText(
                    msg_resid
                ), duration
            )
        }

        fun makeText(
            context: Context, msg: CharSequence?, duration: Int
        ): TipsToast {
            return makeText(
                context, null, msg,
                duration
            )
        }

        fun makeText(
            context: Context, title: CharSequence?, msg: CharSequence?,
            duration: Int
        ): TipsToast {
            val result = TipsToast(context)
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.toast_tips_layout, null)
            result.tips_title = v.findViewById<View>(R.id.tips_title) as TextView
            result.tips_msg = v.findViewById<View>(R.id.tips_msg) as TextView
            result.tips_title!!.text = title
            result.tips_msg!!.text = msg
            // The message is 15 when the title is null or empty and 14 otherwise; showTips never
            // resets this, so a reused toast keeps its first size.
            result.tips_msg!!
                .setTextSize(if (title == null || TextUtils.isEmpty(title.toString())) 15f else 14f)
            result.view = v
            result.setGravity(Gravity.CENTER, 0, 0)
            result.duration = duration
            return result
        }

        fun showTips(context: Context?, resId: Int) {
            showTips(context, 0, resId)
        }

        fun showTips(context: Context?, titleResId: Int, msgResId: Int) {
            if (context == null) return
            if (getMToast() == null) {
                // The static field outlives the caller, so the instance is built from the
                // application context.
                setMToast(
                    makeText(
                        context.applicationContext,
                        titleResId, msgResId, Toast.LENGTH_SHORT
                    )
                )
            }
            getMToast()!!.show()
            // Title id 0 hides the title view, and any other id shows it with that text.
            getMToast()!!.tips_title!!
                .visibility = if (titleResId == 0) View.GONE else View.VISIBLE
            if (titleResId != 0) {
                getMToast()!!.tips_title!!.setText(titleResId)
            }
            getMToast()!!.tips_msg!!.setText(msgResId)
        }

        fun showTips(context: Context?, resId: String?) {
            showTips(context, null, resId)
        }

        fun showTips(context: Context?, titleResId: String?, msgResId: String?) {
            if (context == null) return
            if (getMToast() == null) setMToast(
                makeText(
                    context.applicationContext,
                    titleResId, msgResId, Toast.LENGTH_SHORT
                )
            )
            getMToast()!!.show()
            // A null or empty title hides the view, but the text is still assigned, which replaces
            // any earlier title.
            getMToast()!!.tips_title!!
                .visibility = if (TextUtils.isEmpty(titleResId)) View.GONE else View.VISIBLE
            getMToast()!!.tips_title!!.text = titleResId
            getMToast()!!.tips_msg!!.text = msgResId
        }
    }
}
