/*
 * Acts as a deferred provider chosen by kind: kinds 0 and 1 run a stop or start action on the
 * LocationTracker and return Unit, while the other kinds build a new object from the tracker's
 * fields on every invoke.
 */
package app.location

import androidx.lifecycle.coroutineScope
import app.location2.WifiPresenceMonitor
import com.seldevex.datasource.IndoorStepTracker

class ViewModelFactory(val owner: LocationTracker, val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                owner.stopTracking(false)
                Unit
            }

            1 -> {
                owner.startLocating()
                Unit
            }

            2 -> {
                WifiPresenceMonitor(owner.lifecycleOwner)
            }

            3 -> {
                IndoorStepTracker(owner.trackingState)
            }

            else -> NoteLocationTracker(
                owner.dataStore,
                owner.locationLogRepository,
                owner.lifecycle.coroutineScope
            )
        }
    }
}
