/*
 * Describes a popular city; Moshi fills cityName from the JSON key name.
 */
package com.seldevex.datasource.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class HotCity(
    val cityId: String,
    @Json(name = "name") val cityName: String,
    val cover: String
)
