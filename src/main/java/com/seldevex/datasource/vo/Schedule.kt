/*
 * Mutable schedule record for kotlinx.serialization. Every property has a default, so fields
 * missing from the input decode to empty strings, zeros or false, and an instance can be built
 * with no arguments. The class is not a data class, so equality and hash are written out by hand.
 * equals and hashCode check the same set of fields, so equal instances hash alike; neither looks
 * at reminder. Changing any checked field of an instance held in a hash set or used as a map key
 * changes its hash.
 */
package com.seldevex.datasource.vo

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
class Schedule(
    var id: String = "",

    var scheduleId: String = "",

    var title: String = "",

    var address: String = "",

    var latitude: Double = 0.0,

    var longitude: Double = 0.0,

    var isAllDay: Boolean = false,

    var startTime: Long = 0L,

    var endTime: Long = 0L,

    var reminderTime: Int = 0,

    var reminder: Boolean = false,

    var isClock: Boolean = false,

    var color: String = "",

    var remark: String = "",

    var eventID: Long = 0L,

    var isAutoLocation: Boolean = false,

    var maker: Boolean = false
) {

    /**
     * The class check comes first, so other types and subclasses never equal a Schedule. Fields
     * are then compared one at a time, returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val schedule = other as Schedule
        if (id != schedule.id) {
            return false
        }
        if (scheduleId != schedule.scheduleId) {
            return false
        }
        if (title != schedule.title) {
            return false
        }
        if (address != schedule.address) {
            return false
        }
        // Coordinates must match exactly; doubles are compared by value with no tolerance.
        if (latitude != schedule.latitude) {
            return false
        }
        if (longitude != schedule.longitude) {
            return false
        }
        if (isAllDay != schedule.isAllDay) {
            return false
        }
        if (startTime != schedule.startTime) {
            return false
        }
        if (endTime != schedule.endTime) {
            return false
        }
        if (reminderTime != schedule.reminderTime) {
            return false
        }
        if (isClock != schedule.isClock) {
            return false
        }
        if (color != schedule.color) {
            return false
        }
        if (remark != schedule.remark) {
            return false
        }
        if (eventID != schedule.eventID) {
            return false
        }
        if (isAutoLocation != schedule.isAutoLocation) {
            return false
        }
        if (maker != schedule.maker) {
            return false
        }
        return true
    }

    /**
     * Folds the same fields that equals checks, in declaration order, using multiplier 31;
     * reminderTime is already an Int, so it is added directly.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + scheduleId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + isAllDay.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + reminderTime
        result = 31 * result + isClock.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + eventID.hashCode()
        result = 31 * result + isAutoLocation.hashCode()
        result = 31 * result + maker.hashCode()
        return result
    }

    /**
     * Shows only descriptive and timing fields; the ids, eventID, reminder, isAutoLocation and
     * maker are left out.
     */
    override fun toString(): String {
        return "Schedule(title='$title', address='$address', latitude=$latitude, longitude=$longitude, isAllDay=$isAllDay, startTime=$startTime, endTime=$endTime, reminderTime=$reminderTime, isClock=$isClock, color='$color', remark='$remark')"
    }
}
