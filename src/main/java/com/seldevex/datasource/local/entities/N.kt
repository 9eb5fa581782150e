package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * One entry of a [Data] group of the bundled airport list, read from the JSON keys c, k and n;
 * only k may be missing or null.
 */
@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class N(
    @Json(name = "c")
    val c: String,
    @Json(name = "k")
    val k: String? = null,
    @Json(name = "n")
    val n: String,
)
