/*
 * Serializable diary entry holding text, a URL and optional pixel dimensions, with a secondary
 * constructor that takes the dimensions first.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.seldevex.datasource.local.entities.DiaryItem")
data class DiaryItem(
    val text: String,
    val url: String,
    val width: Int = 0,
    val height: Int = 0
) {
    constructor(width: Int, height: Int, text: String, url: String) : this(text, url, width, height)
}
