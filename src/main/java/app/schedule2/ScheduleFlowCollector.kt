/*
 * Collects the transforming flow into the schedule list through a ScheduleListCollector. It
 * returns only when the flow completes or the coroutine is cancelled.
 */
package app.schedule2

import app.city.flow.TransformingFlow
import app.collectors.ScheduleListCollector
import com.seldevex.v.ui.schedule.FragmentScheduleList
import kotlinx.coroutines.CoroutineScope

class ScheduleFlowCollector(
    private val source: TransformingFlow,
    private val scheduleList: FragmentScheduleList,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        source.collect(ScheduleListCollector(scheduleList))
    }
}
