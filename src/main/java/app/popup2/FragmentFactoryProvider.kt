/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner. It prefers the owner's own
 * default factory and falls back to the home fragment's default factory when the owner does not
 * expose one.
 */
package app.popup2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.galvedex.FragmentTravelNoteHome

class FragmentFactoryProvider(
    private val home: FragmentTravelNoteHome,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = viewModelLazy.value

        return (factory as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: home.defaultViewModelProviderFactory
    }
}
