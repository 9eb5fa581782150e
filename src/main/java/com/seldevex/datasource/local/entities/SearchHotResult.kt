/*
 * Holds one address with its optional city and a count.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class SearchHotResult(
    val city: String?,        // 城市名称
    val address: String,     // 地址
    val count: Int
)
