/*
 * A schedule stop that hands id, sid, day, longLat, address and feed type OTHER to FeedItemBean.
 * It keeps timing, pricing, route totals and points locally. createTime defaults to the clock
 * reading at construction time.
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.map.core.LocationPoint
import app.callbacks.FeedTypeEnum

@Keep
class ScheduleDestination(
    id: Long = 0L,
    sid: Long = 0L,
    var startDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var address: String,
    var addressByLocation: String?,
    var longLat: LongLat,
    var price: String? = "",
    var cover: String? = "",
    var city: String? = "",
    day: String = "0",
    var poiId: String,
    var cityCode: String,
    var createTime: Long = System.currentTimeMillis(),
    var todoCount: Int = 0,
    var sort: Int = 0,
    var totalDuration: Double = 0.0,
    var totalDistance: Double = 0.0,
    var points: List<LocationPoint> = emptyList()
) : FeedItemBean(
    id,
    sid,
    day,
    longLat,
    FeedTypeEnum.OTHER,
    address
) {
    /**
     * Compares field by field, reading id, sid and day back from the base class. createTime,
     * cover, city and points are not compared, so two stops that differ only in those fields are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleDestination) return false
        if (id != other.id) return false
        if (sid != other.sid) return false
        if (startDate != other.startDate) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (address != other.address) return false
        if (addressByLocation != other.addressByLocation) return false
        if (longLat != other.longLat) return false
        if (price != other.price) return false
        if (todoCount != other.todoCount) return false
        if (day != other.day) return false
        if (poiId != other.poiId) return false
        if (cityCode != other.cityCode) return false
        if (sort != other.sort) return false
        if (totalDuration != other.totalDuration) return false
        if (totalDistance != other.totalDistance) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (addressByLocation?.hashCode() ?: 0)
        result = 31 * result + longLat.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + day.hashCode()
        result = 31 * result + poiId.hashCode()
        result = 31 * result + cityCode.hashCode()
        return result
    }

}
