/*
 * Picks the ViewModel factory for the map-preview fragment. It uses the lazy owner's default
 * factory when that owner provides one, otherwise the fragment's own default factory.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment

class MapPreviewViewModelFactory(
    private val fragment: TripTipsMapPreviewFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast yields null for owners without a default factory, which leads to the
        // fallback below.
        val feedback = ownerProvider.value as? HasDefaultViewModelProviderFactory
        return feedback?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
