/*
 * Picks a view-model factory on demand. The owner is resolved only when invoked, and its own
 * default factory is used if it provides one; otherwise the fragment's default factory is used.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment

class PreviewViewModelFactoryProvider(
    private val fragment: TripTipsMapPreviewFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
