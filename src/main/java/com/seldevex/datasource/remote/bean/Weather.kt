/*
 * Holds one day's forecast as strings: the date, the weekday, and the day and night weather,
 * temperature, wind and power.
 */
package com.seldevex.datasource.remote.bean

import androidx.annotation.Keep

@Keep
data class Weather(
    val date: String,
    val daypower: String,
    val daytemp: String,
    val dayweather: String,
    val daywind: String,
    val nightpower: String,
    val nighttemp: String,
    val nightweather: String,
    val nightwind: String,
    val week: String
)
