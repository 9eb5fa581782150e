/*
 * Has the same two-list shape as HomeBean, but holds plan entities and trips joined with their
 * destination cities.
 */
package com.seldevex.datasource.remote

import androidx.annotation.Keep
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.local.entities.TripWithDestinationCity

@Keep
data class HomeData(
    var plans: List<TripPlanEntity>,
    var trips: List<TripWithDestinationCity>,
)
