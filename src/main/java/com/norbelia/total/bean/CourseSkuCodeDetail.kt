package com.norbelia.total.bean

/**
 * A VIP order as the server created it.
 */
data class CourseSkuCodeDetail(
    val order_id: String,
    val package_name: String,
    val level: String,
    val type: String,
    val money: Double,
    val subject: String,
    val status: String
)
