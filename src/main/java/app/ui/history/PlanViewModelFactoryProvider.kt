/*
 * Returns the activity's default ViewModel provider factory, read again on every invocation.
 */
package app.ui.history

import com.seldevex.v.ui.plan.TripPlanHistoryListActivity

internal class PlanViewModelFactoryProvider(
    private val activity: TripPlanHistoryListActivity,
) : Function0<Any> {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
