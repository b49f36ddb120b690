package com.norbelia.total.bean

/**
 * One app known to the server: its package name and display name.
 */
data class AGPackageNames(
    val package_name: String,
    val name: String
)
