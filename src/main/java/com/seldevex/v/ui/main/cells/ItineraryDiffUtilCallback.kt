/*
 * Tells DiffUtil how to match items in a list typed as Any. Both methods unwrap ItineraryItem.data
 * and compare only when the old and new data are the same one of five types. The checks run in a
 * fixed order, and the first pair of types that matches decides the result. Items that are not
 * ItineraryItem have null data, so they never match and are treated as different.
 */
package com.seldevex.v.ui.main.cells

import androidx.recyclerview.widget.DiffUtil
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.ScheduleTrain
import com.seldevex.v.ui.main.vm.Itinerary
import app.bookmark.model.ItineraryItem

class ItineraryDiffUtilCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Identity uses keys only: planId for Itinerary and id for the schedule types, so an item that
     * was edited but keeps its key still counts as the same row.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldT = (oldItem as? ItineraryItem)?.data
        val newT = (newItem as? ItineraryItem)?.data
        return if (oldT is Itinerary && newT is Itinerary) {
            oldT.plan.planId == newT.plan.planId
        } else if (oldT is ScheduleFlight && newT is ScheduleFlight) {
            oldT.id == newT.id
        } else if (oldT is ScheduleHotel && newT is ScheduleHotel) {
            oldT.id == newT.id
        } else if (oldT is ScheduleTrain && newT is ScheduleTrain) {
            oldT.id == newT.id
        } else if (oldT is Schedule && newT is Schedule) {
            oldT.id == newT.id
        } else {
            // Data of mixed or unknown types, or null data, never matches, so DiffUtil removes the
            // old row and inserts the new one.
            false
        }
    }

    /**
     * Compares the whole data objects with ==, so the result depends on the equals of each type.
     * It is only called for pairs that areItemsTheSame accepted.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldT = (oldItem as? ItineraryItem)?.data
        // If the old data is an Itinerary but the new data is a ScheduleFlight, the inner check
        // fails and control goes on to the next blocks instead of returning.
        if (oldT is Itinerary && newItem is ItineraryItem) {
            val newT = newItem.data
            if (newT is Itinerary) {
                return oldT == newT
            }
        }

        if (oldT is ScheduleFlight && newItem is ItineraryItem) {
            val newT = newItem.data
            if (newT is ScheduleFlight) {
                return oldT == newT
            }
        }
        if (oldT is ScheduleHotel && newItem is ItineraryItem) {
            val newT = newItem.data
            if (newT is ScheduleHotel) {
                return oldT == newT
            }
        }

        if (oldT is ScheduleTrain && newItem is ItineraryItem) {
            val newT = newItem.data
            if (newT is ScheduleTrain) {
                return oldT == newT
            }
        }

        if (oldT is Schedule && newItem is ItineraryItem) {
            val newT = newItem.data
            if (newT is Schedule) {
                return oldT == newT
            }
        }

        // Reached when no pair of types matched, for example old ScheduleHotel and new Itinerary.
        return false
    }

}
