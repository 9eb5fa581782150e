/*
 * A train leg of a trip schedule, as a feed item of type TRAIN placed at its start coordinates and
 * dated by its start date. Both overrides use the same fields, so two legs with equal contents are
 * equal and hash alike.
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep
import com.seldevex.datasource.remote.bean.LongLat
import app.callbacks.FeedTypeEnum

@Keep
class ScheduleTrain(
    id: Long = 0,
    var startDate: String,
    var startTime: String,
    var endTime: String,
    var startAddress: String,
    var endAddress: String,
    var trainNumber: String?,
    var trainRoom: String?="",
    var trainSeat: String?="",
    var broading: String?="",
    var price: String?,
    var remark: String?,
    var startLongLat: LongLat,
    var endLongLat: LongLat,
) : FeedItemBean(id = id, location = startLongLat, feedType = FeedTypeEnum.TRAIN,  date = startDate) {

    /**
     * Equality covers the inherited id and sid plus every constructor field, and nullable fields
     * match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleTrain) return false

        if (id != other.id) return false
        if (sid != other.sid) return false
        if (startDate != other.startDate) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (startAddress != other.startAddress) return false
        if (endAddress != other.endAddress) return false
        if (trainNumber != other.trainNumber) return false
        if (trainRoom != other.trainRoom) return false
        if (trainSeat != other.trainSeat) return false
        if (broading != other.broading) return false
        if (price != other.price) return false
        if (remark != other.remark) return false
        if (startLongLat != other.startLongLat) return false
        if (endLongLat != other.endLongLat) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, each step being 31 * result plus the field's
     * hash, with 0 for a null field, so legs that are equal under equals always get equal hashes.
     * Int overflow just wraps, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + startAddress.hashCode()
        result = 31 * result + endAddress.hashCode()
        result = 31 * result + (trainNumber?.hashCode() ?: 0)
        result = 31 * result + (trainRoom?.hashCode() ?: 0)
        result = 31 * result + (trainSeat?.hashCode() ?: 0)
        result = 31 * result + (broading?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + startLongLat.hashCode()
        result = 31 * result + endLongLat.hashCode()
        return result
    }
}
