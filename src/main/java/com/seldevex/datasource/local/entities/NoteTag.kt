/*
 * Tag readable by Moshi's generated adapter and by kotlinx.serialization; both use keys c, k, n,
 * and only k may be absent.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class NoteTag(
    @Json(name = "c")
    val c: String,

    @Json(name = "k")
    val k: String? = null,

    @Json(name = "n")
    val n: String,
)
