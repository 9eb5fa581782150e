/*
 * Chooses a ViewModelProvider.Factory for the list fragment's view models. It uses the lazily
 * resolved owner's default factory if available, otherwise the list fragment's own default
 * factory.
 */
package app.popup2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.galvedex.FragmentTravelNoteList

class ListFactoryProvider(
    private val list: FragmentTravelNoteList,
    private val viewModelLazy : Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = viewModelLazy.value

        return (factory as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: list.defaultViewModelProviderFactory
    }
}
