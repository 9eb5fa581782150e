/*
 * Supplies a ViewModel factory for PoiSearchFragment when invoked. It uses the default factory of
 * the owner resolved from the Lazy if available, and otherwise the fragment's own default factory.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.edit.PoiSearchFragment

class PoiSearchFactoryProvider(private val fragment: PoiSearchFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The Lazy is forced here on first call, so owner creation waits until a factory is
        // requested.
        val ownerProducer = viewModelLazy.value
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
