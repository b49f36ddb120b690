package com.norbelia.total

import android.app.Activity
import android.app.Application
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem

import com.norbelia.total.ads.AnGuoAds

/**
 * The ad menu that every menu screen shares, and the running Application for code that has no
 * Context of its own.
 */
object AnGuo {

    lateinit var app: Application

    /**
     * Adds the ad item R.id.ag_menu_main_ad. The other parameters are the item's own settings:
     * its title (null: R.string.ag_menu_ad), shown always rather than if there is room, with its
     * text beside an icon, checkable, its icon, its group and its order (null: Menu.NONE).
     */
    fun onCreateOptionsMenu(
        menu: Menu,
        title: CharSequence? = null,
        showAlways: Boolean = false,
        withText: Boolean = false,
        checkable: Boolean = false,
        icon: Drawable? = null,
        groupId: Int? = null,
        order: Int? = null
    ) {
        val item = menu.add(
            groupId ?: Menu.NONE, R.id.ag_menu_main_ad, order ?: Menu.NONE,
            title ?: app.getString(R.string.ag_menu_ad)
        )
        item.isCheckable = checkable
        item.icon = icon
        val show = if (showAlways) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_IF_ROOM
        item.setShowAsAction(if (withText) show or MenuItem.SHOW_AS_ACTION_WITH_TEXT else show)
    }

    /**
     * The ad item shows only while ads can be used.
     */
    fun onPreparOptionMenu(menu: Menu, id: Int) {
        menu.findItem(id)?.isVisible = AnGuoAds.canUseAd()
    }

    fun onOptionsItemSelected(item: MenuItem, activity: Activity) {
        if (item.itemId == R.id.ag_menu_main_ad) {
            AnGuoAds.insertAd(activity)
        }
    }
}
