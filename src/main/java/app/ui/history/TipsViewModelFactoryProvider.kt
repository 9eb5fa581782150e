/*
 * Returns the tips activity's default ViewModel provider factory, read again on every invocation.
 */
package app.ui.history

import com.seldevex.v.ui.plan.TripTipsHistoryListActivity

internal class TipsViewModelFactoryProvider(
    private val activity: TripTipsHistoryListActivity,
) : Function0<Any> {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
