/*
 * Holds one flight's times, date and endpoints, with optional coordinates filled in after
 * construction. Equality compares the five constructor values and both coordinates; the hash mixes
 * the same fields plus flightNum, which is always empty, so equal objects still hash alike.
 */
package app.travel

import com.seldevex.datasource.remote.bean.LongLat

class FlightInfo(
    val startTime: String,
    val endTime: String,
    val date: String,
    val startPlace: String,
    val endPlace: String
) {
    /**
     * Mutable and part of equals and hashCode, so changing a coordinate while the object sits in a
     * hash set or as a map key leaves it under its old hash.
     */
    var startLongLat: LongLat? = null
    var endLongLat: LongLat? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightInfo) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (date != other.date) return false
        if (startPlace != other.startPlace) return false
        if (endPlace != other.endPlace) return false
        if (startLongLat != other.startLongLat) return false
        if (endLongLat != other.endLongLat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + flightNum.hashCode()
        result = 31 * result + startPlace.hashCode()
        result = 31 * result + endPlace.hashCode()
        result = 31 * result + (startLongLat?.hashCode() ?: 0)
        result = 31 * result + (endLongLat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FlightInfo(startTime=$startTime, endTime=$endTime, date=$date, flightNum=$flightNum, start=$startPlace, end=$endPlace, startLongLat=$startLongLat, endLongLat=$endLongLat)"
    }

    // 航班号,目前始终为空
    val flightNum = ""
}
