/*
 * City and address paired with a count; data class equality covers all three.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class ReportTop(
    val city: String,
    val address: String,
    val count: Int,
)
