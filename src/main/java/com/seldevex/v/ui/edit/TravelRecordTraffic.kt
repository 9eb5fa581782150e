package com.seldevex.v.ui.edit

import com.seldevex.v.R

/**
 * The kinds of transport of a travel record with their icons; [id] is the record's transport type
 * (flights are 6, as PlanTraffic.AIR). Written from its caller, FlightMapViewFragment.
 */
enum class TravelRecordTraffic(val id: Int, val icon: Int) {
    AIR(6, R.drawable.ic_traffic_air);

    companion object {
        /** The kind with this id; an unknown id is shown as a flight. */
        fun fromId(id: Int): TravelRecordTraffic = entries.firstOrNull { it.id == id } ?: AIR
    }
}
