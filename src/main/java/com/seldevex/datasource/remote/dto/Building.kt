/*
 * Holds a building's name and type as lists of untyped JSON values; the generated adapter requires
 * both keys.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Building(
    @Json(name = "name")
    var name: List<Any>,
    @Json(name = "type")
    var type: List<Any>
)
