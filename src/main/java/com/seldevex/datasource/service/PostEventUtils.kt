package com.seldevex.datasource.service

import org.greenrobot.eventbus.EventBus

/**
 * Posts the geofence manager's events on the app's EventBus (written from GeoFenceManager, its caller).
 */
object PostEventUtils {
    /** Posts [event] as a sticky event, so a subscriber that registers later still gets the last one. */
    fun postEvent2Sticky(event: Any) {
        EventBus.getDefault().postSticky(event)
    }
}

/** A schedule changed by the geofence check-in: its id ([updateItem]) and the user's auto-location schedules. */
data class UpdateEvent(val updateItem: Int, val list: Any?)
