/*
 * Holds one JSON object of seven required, non-null string fields, each mapped from its snake_case
 * key, such as first_id to firstId.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Roadinter(
    @Json(name = "direction")
    var direction: String,
    @Json(name = "distance")
    var distance: String,
    @Json(name = "first_id")
    var firstId: String,
    @Json(name = "first_name")
    var firstName: String,
    @Json(name = "location")
    var location: String,
    @Json(name = "second_id")
    var secondId: String,
    @Json(name = "second_name")
    var secondName: String
)
