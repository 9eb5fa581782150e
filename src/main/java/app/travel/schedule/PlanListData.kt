package app.travel.schedule

/**
 * What a trip plan's details page shows: the header rows (a [ListHeader]), the plan's feed
 * ([TripPlanSuccess]) and the weather of its cities.
 */
data class PlanListData(
    val headers: List<Any?>,
    val plan: TripPlanSuccess,
    val weathers: List<Any?>,
)
