/*
 * Relays LiveData changes to a HomeEvent on the main thread after a 150 ms delay. Kind 0 expects a
 * String and hands it to CallbackRunnable, while any other kind expects a ProgrammeUpdateEvent; a
 * value of the wrong type fails the cast.
 */
package app.home.event

import com.blankj.utilcode.util.ThreadUtils

import androidx.lifecycle.Observer
import app.location.CallbackRunnable
import com.seldevex.v.event.HomeEvent

class HomeEventObserver<T>(
    val event: HomeEvent,
    private val kind: Int
) : Observer<T> {

    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                (value as String).let { currentDate ->
                    ThreadUtils.runOnUiThreadDelayed(
                        CallbackRunnable(currentDate, event, 6), 150
                    )
                }
            }
            // Kind 1 maps to runnable kind 0, which calls dayRefreshListener; every other kind,
            // such as 2, maps to runnable kind 1, which calls scheduleRefreshListener.
            1 -> {
                (value as ProgrammeUpdateEvent).let { data ->
                    ThreadUtils.runOnUiThreadDelayed(
                        HomeEventRunnable(
                            event = event, data = data,
                            kind = 0
                        ),
                        150
                    )
                }
            }
            else -> {
                (value as ProgrammeUpdateEvent).let { data ->
                    ThreadUtils.runOnUiThreadDelayed(
                        HomeEventRunnable(
                            event = event, data = data,
                            kind = 1
                        ),
                        150
                    )
                }
            }
        }
    }
}
