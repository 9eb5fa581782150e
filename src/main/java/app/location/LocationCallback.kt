/*
 * Kind 0 treats the argument as elapsed time and runs a location update; other kinds queue a
 * LocationInfo for the tracker.
 */
package app.location

import androidx.lifecycle.coroutineScope
import app.location3.LocationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationCallback(val owner: LocationTracker, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val timeSince = p1 as Long
                owner.lastLocation?.let {
                    // Nothing runs without a last location; the update runs on the IO dispatcher
                    // within the tracker's lifecycle scope.
                    owner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                        runLocationUpdate(owner, it, timeSince)
                    }
                }
            }
            else -> {
                // trySend does not suspend; if the channel cannot take the item, the failed result
                // is ignored and the location is dropped.
                owner.eventChannel.trySend(p1 as LocationInfo)
            }
        }
    }

}
