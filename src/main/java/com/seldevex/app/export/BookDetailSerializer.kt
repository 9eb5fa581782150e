/*
 * Holds a book's id, name and slug, read from JSON through a Moshi adapter generated at build
 * time.
 */
package com.seldevex.app.export

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BookDetailSerializer(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String
)
