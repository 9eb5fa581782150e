/*
 * Holds two mutable Long times, kept through code shrinking by Keep.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class TimeMaxMin(
    var time: Long,
    var time2: Long
)
