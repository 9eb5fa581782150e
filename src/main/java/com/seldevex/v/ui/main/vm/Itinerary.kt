/*
 * Holds one entry of a trip plan's itinerary: its day number and the total, a time, the schedule
 * destinations, the plan, and a list of location points that can be set later.
 */
package com.seldevex.v.ui.main.vm

import androidx.annotation.Keep

import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.map.core.LocationPoint

@Keep
class Itinerary(
    val day: Int,
    val sumDay: Int,
    val time: Long,
    val tips: List<ScheduleDestEntity>,
    val plan: TripPlanEntity,
    var ponits: List<LocationPoint> = emptyList(),
) {
    // ponits is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Itinerary
        if (day != other.day) return false
        if (sumDay != other.sumDay) return false
        if (tips != other.tips) return false
        if (plan != other.plan) return false
        return time == other.time
    }

    /**
     * Mixes the same five fields that equals compares, so equal itineraries hash alike and
     * replacing ponits keeps the hash stable.
     */
    override fun hashCode(): Int {
        var result = day
        result = 31 * result + sumDay
        result = 31 * result + tips.hashCode()
        result = 31 * result + plan.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }
}
