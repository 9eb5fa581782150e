/*
 * Gathers an itinerary's plans with tips and its flight, hotel, train and schedule entries, and
 * decides whether the whole set counts as empty.
 */
package com.seldevex.datasource.remote

import androidx.annotation.Keep
import com.seldevex.datasource.local.entities.PlanWithTips
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity

@Keep
data class ItineraryBean(
    val plans: List<PlanWithTips>,
    val flightList: List<ScheduleFlightEntity>,
    val hotelList: List<ScheduleHotelEntity>,
    val trainList: List<ScheduleTrainEntity>,
    val scheduleList: List<ScheduleEntity>,
) {
    // True only when a first plan exists without tips and every schedule list is empty.
    fun isEmpty(): Boolean {
        // Only the first plan is inspected, so tips on later plans never affect the result.
        return if (plans.isNotEmpty()) {
            val planWithTips = plans.first()
            // Any tip on the first plan makes the result false, whatever the four lists hold.
            if (planWithTips.tips.isNotEmpty()) {
                false
            } else {
                // Example: one plan without tips plus a single hotel entry gives false; the same
                // plan with all four lists empty gives true.
                flightList.isEmpty() &&
                        hotelList.isEmpty() &&
                        trainList.isEmpty() &&
                        scheduleList.isEmpty()
            }
        } else {
            // With zero plans the result is false, even when every list is also empty.
            false
        }
    }
}
