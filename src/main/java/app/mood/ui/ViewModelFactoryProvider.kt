/*
 * Resolves the ViewModel factory on demand. If the lazily created owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used; otherwise the page's own
 * default factory is used.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.mood.FragmentFootprintMapStoryPage

class ViewModelFactoryProvider(
    val page: FragmentFootprintMapStoryPage,
    val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value creates the owner on the first call, not when this provider is
        // constructed.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: page.defaultViewModelProviderFactory
    }
}
