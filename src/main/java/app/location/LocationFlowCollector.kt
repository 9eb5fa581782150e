/*
 * When index2 is 0, each emission drops schedule index1 from a GeoFenceManager and ignores the
 * emitted value. Otherwise each value is tagged with index1 and sent into a channel.
 */
package app.location

import com.seldevex.datasource.service.GeoFenceManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class LocationFlowCollector(
    val runnable: Any,
    val index1: Int,
    val index2: Int
): FlowCollector<Any?> {


    suspend fun removeFence() {
        (runnable as GeoFenceManager).apply {
            postScheduleUpdate(index1)
            schedules.remove(index1)
        }

    }



    override suspend fun emit(value: Any?) {


         when(index2) {
            0 -> removeFence()
            else -> (runnable as Channel<IndexedValue<Any?>>).apply {
                send(IndexedValue(index1, value))
                // send suspends while the channel is full, and yield then lets other coroutines
                // run between emissions.
                yield()
            }
        }
    }
}
