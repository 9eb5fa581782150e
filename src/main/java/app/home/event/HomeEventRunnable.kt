/*
 * Delivers stored data to a HomeEvent listener when run: kind 0 calls dayRefreshListener, any
 * other kind calls scheduleRefreshListener, and a null listener skips the call.
 */
package app.home.event

import com.seldevex.v.event.HomeEvent

class HomeEventRunnable<T>(
    private val event: HomeEvent,
    private val data: T?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                event.dayRefreshListener?.invoke(data as ProgrammeUpdateEvent?)
            }
            else -> {
                event.scheduleRefreshListener?.invoke(data as ProgrammeUpdateEvent?)
            }
        }
    }
}
