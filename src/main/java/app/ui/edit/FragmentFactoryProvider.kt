/*
 * Builds a ViewModel factory when invoked. It prefers the default factory of the owner held by the
 * Lazy and falls back to the fragment's default factory when that owner has none.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.edit.CreateTripTrainFragment

class FragmentFactoryProvider(private val fragment: CreateTripTrainFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The Lazy is only forced on this call, so owner creation is deferred until a factory is
        // needed.
        val ownerProducer = viewModelLazy.value
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
