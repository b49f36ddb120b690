package com.norbelia.total.activity.base

/**
 * The parent of the themed screens (weather, web view, splash); the theme comes from the manifest.
 */
open class AGThemeActivity : AGBaseActivity()
