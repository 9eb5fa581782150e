/*
 * Holds one road entry as five required strings; distance and location are kept as text, matching
 * their JSON keys by name.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Road(
    @Json(name = "direction")
    var direction: String,
    @Json(name = "distance")
    var distance: String,
    @Json(name = "id")
    var `id`: String,
    @Json(name = "location")
    var location: String,
    @Json(name = "name")
    var name: String
)
