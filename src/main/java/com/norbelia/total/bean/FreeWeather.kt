package com.norbelia.total.bean

/**
 * Today's weather for one city, as the weather endpoint sends it; every value is display text.
 */
data class FreeWeather(
    val city: String,
    val wea: String,
    val tem: String,
    val tem_day: String,
    val tem_night: String,
    val win: String,
    val win_meter: String,
    val win_speed: String,
    val air: String,
    val update_time: String
)
