/*
 * A Room relation result that embeds one trip plan and loads destination tips by tips_id, plus
 * flight, hotel and train schedule rows by plan_id. Equality and hashing look only at the plan and
 * the first tip, so the three schedule lists never affect them.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class PlanTips(
    @Embedded val tripPlan: TripPlanEntity,
    @Relation(
        parentColumn = "tips_id",
        entityColumn = "tips_id"
    )
    val tips: List<ScheduleDestEntity>,
    @Relation(
        parentColumn = "plan_id",
        entityColumn = "plan_id"
    )
    val flights: List<ScheduleFlightEntity>,
    @Relation(
        parentColumn = "plan_id",
        entityColumn = "plan_id"
    )
    val hotels: List<ScheduleHotelEntity>,
    @Relation(
        parentColumn = "plan_id",
        entityColumn = "plan_id"
    )
    val trains: List<ScheduleTrainEntity>,

    ) {
    /**
     * The flight, hotel and train lists are not compared, so two results that differ only in
     * schedule rows count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlanTips

        if (tripPlan != other.tripPlan) return false
        // Compares only the first tip's tipsId; an empty tips list has no first tipsId.
        return tips.firstOrNull()?.tipsId == other.tips.firstOrNull()?.tipsId
    }

    /**
     * Hashes the same two inputs that equals compares, so equal objects get equal hashes; an empty
     * tips list contributes 0.
     */
    override fun hashCode(): Int {
        var result = tripPlan.hashCode()
        result = 31 * result + (tips.firstOrNull()?.tipsId?.hashCode() ?: 0)
        return result
    }

    /**
     * True when any one of the three lists is empty. For example, two flights, one hotel and no
     * trains gives true; false needs at least one row in each list.
     */
    fun notDetails(): Boolean {
        return flights.isEmpty() || hotels.isEmpty() || trains.isEmpty()
    }
}
