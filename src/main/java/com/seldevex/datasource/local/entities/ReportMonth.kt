/*
 * Per-city count for a year plus a creation timestamp, with every field mutable.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class ReportMonth(
    var city: String = "",
    var count: Int = 0,
    var year: String = "",
    var createTime: Long = 0L
) {
    /**
     * Compares only city and year, ignoring count and createTime.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReportMonth

        if (city != other.city) return false
        if (year != other.year) return false

        return true
    }

    override fun hashCode(): Int {
        var result = city.hashCode()
        result = 31 * result + year.hashCode()
        return result
    }

    /**
     * Joins city and year with no separator, for example "X" and "Y" give "XY".
     */
    fun key(): String {
        return city + year
    }
}
