package app.map.track

import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.delay

class LocationDelayCoroutine() : suspend (Any?) -> Any? {

    /** The form the flow callers build it in (arity 2); the continuation is not used. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this()

    /** Run as the per-point action of an onEach step: waits, then lets the point through. */
    override suspend fun invoke(p1: Any?): Any? {
        run(p1 as LocationPoint)
        return Unit
    }

    /**
     * Suspends for 150 ms, then returns.
     */
    suspend fun run(point: LocationPoint) {
        delay(150)
    }
}
