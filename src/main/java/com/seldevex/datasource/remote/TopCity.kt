/*
 * Pairs a city name with a count for ReportData's top-city list.
 */
package com.seldevex.datasource.remote

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TopCity(var name: String, var num: Long) : Serializable
