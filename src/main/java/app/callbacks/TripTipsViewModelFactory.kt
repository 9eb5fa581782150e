/*
 * Chooses the ViewModel factory for the trip-tips editing fragment, reading the lazy owner only
 * when invoked.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment

class TripTipsViewModelFactory(
    private val fragment: CreateOrEditTripTipsFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Owners that do not implement HasDefaultViewModelProviderFactory cast to null, so the
        // fragment's own default factory is returned instead.
        val feedback = ownerProvider.value as? HasDefaultViewModelProviderFactory
        return feedback?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
