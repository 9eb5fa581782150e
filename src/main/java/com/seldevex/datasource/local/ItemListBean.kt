/*
 * Kotlinx-serializable record pairing an id, category and color with a list of strings.
 */
package com.seldevex.datasource.local

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ItemListBean(
    var id: Long,
    var cat: String,
    var color: String,
    var list: List<String>
)
