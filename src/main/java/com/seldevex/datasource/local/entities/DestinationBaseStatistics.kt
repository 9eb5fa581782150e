/*
 * Carries a numeric count for one city on one day; @Keep protects it from shrinking.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class DestinationBaseStatistics(
    val day: Int,
    val city: String,
    val numbers: Int
)
