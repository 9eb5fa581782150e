/*
 * Holds the list found under a JSON "data" key, readable through Moshi's generated adapter or
 * kotlinx.serialization.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@Keep
@JsonClass(generateAdapter = true)
data class Airport(
    @Json(name = "data") val data: List<Data>
)
