/*
 * Holds a date string with its count; Keep stops shrinkers from removing it.
 */
package com.seldevex.datasource.local.dao

import androidx.annotation.Keep

@Keep
data class PageGroup(
    val date: String,
    val count: Int
)
