/*
 * Holds a neighborhood's name and type as lists of untyped JSON values, both required when parsed.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Neighborhood(
    @Json(name = "name")
    var name: List<Any>,
    @Json(name = "type")
    var type: List<Any>
)
