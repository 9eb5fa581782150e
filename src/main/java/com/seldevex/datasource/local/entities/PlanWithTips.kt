/*
 * Room relation result with the same columns as PlanTips, but the train, flight and hotel lists
 * are nullable. The default data class equality compares every field, including all lists.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class PlanWithTips(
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
    val trains: List<ScheduleTrainEntity>?,
    @Relation(
        parentColumn = "plan_id",
        entityColumn = "plan_id"
    )
    val flights: List<ScheduleFlightEntity>?,
    @Relation(
        parentColumn = "plan_id",
        entityColumn = "plan_id"
    )
    val hotels: List<ScheduleHotelEntity>?,
)
