/*
 * Holds a JSON object with fields "k" and "n", readable through Moshi's generated adapter and
 * kotlinx.serialization.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class Data(
    @Json(name = "k")
    val k: String,
    @Json(name = "n")
    val n: List<N>,
)
