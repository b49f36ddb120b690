package com.norbelia.total.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

object ToolbarUtils {

    fun setToobar(titleRes: Int, toolbar: Toolbar, activity: AppCompatActivity) {
        setToobar(activity.getString(titleRes), toolbar, activity)
    }

    /**
     * Makes toolbar the activity's action bar with title and an up arrow that finishes the
     * activity. The title is the activity's own, since the activity puts its title on the toolbar
     * again once it is created.
     */
    fun setToobar(title: String?, toolbar: Toolbar, activity: AppCompatActivity) {
        activity.setSupportActionBar(toolbar)
        activity.title = title
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
