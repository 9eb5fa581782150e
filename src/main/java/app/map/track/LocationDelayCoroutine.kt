package app.map.track

import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.delay

class LocationDelayCoroutine {

    /**
     * Suspends for 150 ms, then returns.
     */
    suspend fun run(point: LocationPoint) {
        delay(150)
    }
}
