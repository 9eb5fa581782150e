/*
 * A flight entry whose FeedItemBean uses startLongLat as its location, endCityName as its title,
 * startDate as its date and FLIGHT as its type. sid is not passed, so it keeps the base default.
 * equals and hashCode cover the same fields, so the two stay consistent.
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep
import com.seldevex.datasource.remote.bean.LongLat
import app.callbacks.FeedTypeEnum

@Keep
class ScheduleFlight(
    id: Long,
    var startDate: String,
    var startTime: String,
    var endTime: String,
    var startAddress: String,
    var endAddress: String,
    val startCityName: String,
    val endCityName: String,
    var flightNumber: String?,
    var broading: String?,
    var price: String?,
    var remark: String?,
    var startLongLat: LongLat,
    var endLongLat: LongLat,
) : FeedItemBean(
    id,
    location = startLongLat,
    feedType = FeedTypeEnum.FLIGHT,
    title = endCityName,
    date = startDate
) {
    /**
     * Compares every constructor field plus the inherited sid, which for flights only differs if
     * the base property is changed after construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleFlight) return false
        if (id != other.id) return false
        if (sid != other.sid) return false
        if (startDate != other.startDate) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (startAddress != other.startAddress) return false
        if (endAddress != other.endAddress) return false
        if (startCityName != other.startCityName) return false
        if (endCityName != other.endCityName) return false
        if (flightNumber != other.flightNumber) return false
        if (broading != other.broading) return false
        if (price != other.price) return false
        if (remark != other.remark) return false
        if (startLongLat != other.startLongLat) return false
        if (endLongLat != other.endLongLat) return false
        return true
    }

    /**
     * flightNumber, broading, price and remark are nullable. Kotlin's Any?.hashCode() gives 0 for
     * null instead of throwing, so a flight with no number still hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + startAddress.hashCode()
        result = 31 * result + endAddress.hashCode()
        result = 31 * result + startCityName.hashCode()
        result = 31 * result + endCityName.hashCode()
        result = 31 * result + flightNumber.hashCode()
        result = 31 * result + broading.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + startLongLat.hashCode()
        result = 31 * result + endLongLat.hashCode()
        return result
    }
}
