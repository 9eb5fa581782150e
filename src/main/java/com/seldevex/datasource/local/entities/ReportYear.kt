/*
 * Per-city, per-year count with an optional address, with every field mutable.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class ReportYear(
    var city: String = "",
    var count: Int = 0,
    var year: String = "",
    var address: String = ""
) {

    /**
     * Fills address with an empty string.
     */
    constructor(city: String, count: Int, year: String) : this(city, count, year, "")

    /**
     * Compares only city and year, so count and address are ignored, and hashCode uses the same
     * two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReportYear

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
     * Joins city and year with no separator, the same way as ReportMonth.key.
     */
    fun key(): String {
        return city + year
    }
}
