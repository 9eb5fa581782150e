/*
 * Holds only a document id, parsed from JSON by a generated Moshi adapter.
 */
package com.seldevex.app.export

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DocDetailSerializer(
    @Json(name = "id") val id: Int
)
