/*
 * Resolves the ViewModelProvider.Factory for ViewModels whose store owner is supplied lazily to a
 * SelectPoiContainerSearchFragment.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment

// Prefers the owner's default factory and falls back to the fragment's
class FragmentViewModelFactoryLambda(
    val fragment: SelectPoiContainerSearchFragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the owner on first access, so the owner is resolved only when a
        // factory is needed.
        val owner = ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        val defaultFactory: ViewModelProvider.Factory? = factory?.defaultViewModelProviderFactory
        // The fragment's factory is used when the owner doesn't implement
        // HasDefaultViewModelProviderFactory.
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }
}
