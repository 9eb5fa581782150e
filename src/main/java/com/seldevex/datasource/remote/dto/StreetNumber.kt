/*
 * Holds one JSON object of five required string fields, read and written by
 * StreetNumberJsonAdapter; @Keep keeps the class through code shrinking.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StreetNumber(
    @Json(name = "direction")
    var direction: String,
    @Json(name = "distance")
    var distance: String,
    @Json(name = "location")
    var location: String,
    @Json(name = "number")
    var number: String,
    @Json(name = "street")
    var street: String
)
