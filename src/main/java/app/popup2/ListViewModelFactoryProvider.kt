/*
 * Resolves a ViewModelProvider.Factory. When the lazily obtained owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used; otherwise the list fragment's
 * default factory is used.
 */
package app.popup2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.galvedex.FragmentTravelNoteList

class ListViewModelFactoryProvider(
    private val list: FragmentTravelNoteList,
    private val viewModelLazy : Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The cast is done first, so a non-matching owner gives null and falls through to the list
        // fragment's factory.
        val factory = viewModelLazy.value as? HasDefaultViewModelProviderFactory

        return factory?.defaultViewModelProviderFactory
            ?: list.defaultViewModelProviderFactory
    }
}
