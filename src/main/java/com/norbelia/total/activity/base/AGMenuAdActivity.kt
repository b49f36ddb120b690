/*
 * Hands the options menu's create, select and prepare callbacks to AnGuo, so every subclass gets
 * the same menu handling; the prepare step also passes the ag_menu_main_ad item id.
 */
package com.norbelia.total.activity.base

import android.view.Menu
import android.view.MenuItem

import com.norbelia.total.AnGuo
import com.norbelia.total.R

open class AGMenuAdActivity : AGBaseActivity() {

    private val TAG = "AGMainActivity"

    /**
     * Returns true whatever AnGuo did with the menu, so the menu is always shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        AnGuo.onCreateOptionsMenu(menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AnGuo.onOptionsItemSelected(item, this)
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        AnGuo.onPreparOptionMenu(menu, R.id.ag_menu_main_ad)
        return super.onPrepareOptionsMenu(menu)
    }

}
