/*
 * Requests an insert ad through AnGuoAds each time a subclass activity is created.
 */
package com.norbelia.total.activity.base

import android.os.Bundle

import com.norbelia.total.ads.AnGuoAds

open class AGNewInsertAdBaseActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnGuoAds.insertAd(this)

    }

}
