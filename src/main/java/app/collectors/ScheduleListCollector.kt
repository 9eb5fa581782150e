package app.collectors

import app.ui2.submitCells
import com.seldevex.v.ui.schedule.FragmentScheduleList
import kotlinx.coroutines.flow.FlowCollector

/**
 * The schedule list arriving for FragmentScheduleList (was StateCollector kind 12, its last
 * branch): shows the rows, ends the refresh and switches to the empty state for an empty list.
 */
class ScheduleListCollector(private val target: FragmentScheduleList) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val items = value as List<*>
        val binding = target.binding
        binding.recyclerView.submitCells(items)
        binding.refreshLayout.isRefreshing = false
        // An empty list switches the screen to its empty state.
        target.setEmptyVisible(items.isEmpty())
    }
}
