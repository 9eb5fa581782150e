/*
 * Holds a device's name, address and integer type; @Keep keeps it through code shrinking.
 */
package com.seldevex.datasource.vo

import androidx.annotation.Keep

@Keep
data class DeviceInfo(
    val name: String,
    val address: String,
    val type: Int
)
