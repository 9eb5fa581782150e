package app.travel.schedule

import com.seldevex.datasource.local.entities.TripPlanEntity

/**
 * The head row of a trip plan's details feed: the plan, its length in days, how many places it lists, and the plan's total price.
 */
data class ListHeader(
    val tripPlan: TripPlanEntity?,
    val sumDay: String,
    val placeNumber: Int,
    val sumPrice: String
)
