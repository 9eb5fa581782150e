/*
 * Carries a loaded plan result: its feed items, a relation flag and an optional plan entity,
 * compared by all three values.
 */
package app.travel.schedule

import com.seldevex.datasource.local.entities.TripPlanEntity

data class TripPlanSuccess(
    val tripTips: List<Any?>,
    val beRelated: Boolean,
    val tripPlan: TripPlanEntity?,
) {
    /** The feed items of the plan's page: [tripTips]. */
    val feeds: List<Any?> get() = tripTips

    override fun toString(): String {
        return "Success(tripTips=$tripTips, beRelated=$beRelated, tripPlan=$tripPlan)"
    }
}
