/*
 * Serializable record of one train trip between two stations, with every time kept as a string.
 */
package com.seldevex.datasource.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Train(
    val departStation: String,
    val arrivalStation: String,
    val trainNum: String,
    val departTime: String,
    val arrivalTime: String,
    val runTime: String
)
