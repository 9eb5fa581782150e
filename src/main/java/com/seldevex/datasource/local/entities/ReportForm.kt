/*
 * Summary counts and preformatted text totals; only photoCount is mutable, so it can be set after
 * construction.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class ReportForm(
    val cityCount: Int = 0,
    val addressCount: Int = 0,
    val sumDay: String = "",
    val sumKm: String = "",
    val sumArea: String = "",
    var photoCount:Int = 0
){
override fun toString(): String {
    return "ReportForm(cityCount=$cityCount, addressCount=$addressCount, sumDay=$sumDay, sumKm=$sumKm, sumArea=$sumArea, photoCount=$photoCount)"
}
}
