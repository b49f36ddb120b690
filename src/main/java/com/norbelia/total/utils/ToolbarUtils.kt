package com.norbelia.total.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

object ToolbarUtils {

    fun setToobar(titleRes: Int, toolbar: Toolbar, activity: AppCompatActivity) {
        setToobar(activity.getString(titleRes), toolbar, activity)
    }

    /**
     * Makes toolbar the activity's action bar with title and an up arrow that finishes the
     * activity. The title goes through the action bar, so that the activity's own title, which it
     * puts on the toolbar once it is created, does not replace it.
     */
    fun setToobar(title: String?, toolbar: Toolbar, activity: AppCompatActivity) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.title = title
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
