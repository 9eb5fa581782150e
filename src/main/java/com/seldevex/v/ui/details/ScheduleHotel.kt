/*
 * A hotel entry whose FeedItemBean uses longLat as its location, address as its title, startDate
 * as its date and HOTEL as its type. equals and hashCode use exactly the same fields.
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep
import com.seldevex.datasource.remote.bean.LongLat
import app.callbacks.FeedTypeEnum

@Keep
class ScheduleHotel(
    id: Long,
    var startDate: String,
    val address: String,
    val addressByLocation: String?,
    val phone: String,
    val price: String,
    val remark: String,
    val type: Int,
    val longLat: LongLat
) : FeedItemBean(
    id,
    location = longLat,
    feedType = FeedTypeEnum.HOTEL,
    title = address,
    date = startDate
) {
    /**
     * Compares the inherited id and sid, then each hotel field. addressByLocation is compared
     * null-safely.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleHotel) return false
        if (id != other.id) return false
        if (sid != other.sid) return false
        if (startDate != other.startDate) return false
        if (address != other.address) return false
        if (addressByLocation != other.addressByLocation) return false
        if (phone != other.phone) return false
        if (price != other.price) return false
        if (remark != other.remark) return false
        if (type != other.type) return false
        if (longLat != other.longLat) return false
        return true
    }

    /**
     * Example: with id 1 and sid 0, result is 1 and then 31*1+0 = 31 before startDate is added.
     * startDate is a var, so changing it while the hotel is in a hash set changes its hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (addressByLocation?.hashCode() ?: 0)
        result = 31 * result + phone.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + longLat.hashCode()
        return result
    }
}
