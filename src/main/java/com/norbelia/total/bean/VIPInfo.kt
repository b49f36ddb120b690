package com.norbelia.total.bean

/**
 * Whether one device holds VIP for one app.
 */
data class VIPInfo(
    val device_unique_id: String,
    val package_name: String,
    val is_vip: Boolean
)
