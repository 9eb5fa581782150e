/*
 * Mutable record of a city, count, year and url, defaulting to empty or zero.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class MarkRecord(
    var city: String = "",
    var count: Int = 0,
    var year: String = "",
    var url: String = ""
)
