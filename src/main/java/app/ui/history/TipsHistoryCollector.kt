package app.ui.history

import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the guide history list's flows (kind 1: the user's guides, from
 * TipsListLifecycleCollectCoroutine; kind 0: TipsLifecycleCollectCoroutine's flow): each list it
 * gets replaces the rows of the activity's list, and the pull-to-refresh spinner stops.
 */
internal class TipsHistoryCollector(
    private val activity: TripTipsHistoryListActivity,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val binding = activity.binding
        (binding.recyclerView.adapter as SimpleCellDelegateAdapter).submitList(value as? List<Any?>)
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
