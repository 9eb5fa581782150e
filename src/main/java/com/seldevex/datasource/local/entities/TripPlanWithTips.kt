/*
 * Room relation result that loads one trip plan row with its tips row, matched on tips_id, and the
 * flight, hotel and train schedule rows that share its plan_id.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class TripPlanWithTips(
    @Embedded val tripPlan: TripPlanEntity,
    @Relation(parentColumn = "tips_id", entityColumn = "tips_id")
    val tripTips: TripTipsEntity?,
    @Relation(parentColumn = "plan_id", entityColumn = "plan_id")
    val flightList: List<ScheduleFlightEntity>,
    @Relation(parentColumn = "plan_id", entityColumn = "plan_id")
    val hotelList: List<ScheduleHotelEntity>,
    @Relation(parentColumn = "plan_id", entityColumn = "plan_id")
    val trainList: List<ScheduleTrainEntity>,
) {
    // Equality only considers the plan and the id of the linked tips, not the schedule lists
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TripPlanWithTips

        if (tripPlan != other.tripPlan) return false
        if (tripTips?.tipsId != other.tripTips?.tipsId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tripPlan.hashCode()
        // Hashes only what equals compares, so equal instances share a hash; a missing tips row
        // adds 0, giving result = 31 * tripPlan.hashCode().
        result = 31 * result + (tripTips?.tipsId?.hashCode() ?: 0)
        return result
    }

}
