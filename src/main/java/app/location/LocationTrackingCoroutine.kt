/*
 * Drains the tracker's event channel until it closes, filtering each location before handing it
 * on.
 */
package app.location

import kotlinx.coroutines.channels.consumeEach

internal suspend fun runLocationTracking(owner: LocationTracker) {
    owner.eventChannel.consumeEach {
        val location = LocationFilter.filterLocation(it)
        // onLocation sees each filtered location before processLocation does.
        owner.onLocation(location)
        owner.processLocation(location)
    }
}
