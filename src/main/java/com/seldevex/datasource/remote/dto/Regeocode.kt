/*
 * Holds a formatted address, an AddressComponent and a list of Poi; all three are required and
 * bound to the JSON keys given.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Regeocode(
    @Json(name = "formatted_address")
    var formattedAddress: String,
    @Json(name = "addressComponent")
    var addressComponent: AddressComponent,
    @Json(name = "pois")
    var pois: List<Poi>
)
