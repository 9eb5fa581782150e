/*
 * Holds one point of interest as four required strings, each bound to the JSON key of the same
 * name.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Poi(
    @Json(name = "address")
    var address: String,
    @Json(name = "id")
    var `id`: String,
    @Json(name = "location")
    var location: String,
    @Json(name = "name")
    var name: String
)
