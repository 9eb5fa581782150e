/*
 * Chooses the view model factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner has one, and falls back to the schedule list fragment's own default factory
 * otherwise.
 */
package app.schedule2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.schedule.FragmentScheduleList

class ViewModelFactoryProvider(
    private val scheduleList: FragmentScheduleList,
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: scheduleList.defaultViewModelProviderFactory
    }
}
