/*
 * Immutable Moshi model of a weather reply; every field is non-null, so its generated adapter
 * requires all five.
 */
package com.seldevex.datasource.remote.bean

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WeatherBean(
    val adcode: String,
    val casts: List<Weather>,
    val city: String,
    val province: String,
    val reporttime: String
)
