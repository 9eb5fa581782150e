/*
 * Returns the tips activity's ViewModelStore when id is 0, and its default creation extras for
 * every other id.
 */
package app.ui.history

import com.seldevex.v.ui.plan.TripTipsHistoryListActivity

internal class TipsViewModelProvider(
    private val activity: TripTipsHistoryListActivity,
    private val id: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
