/*
 * Supplies a ViewModel factory on demand by resolving the owner from the Lazy. If that owner
 * provides defaults, its default factory is used; otherwise the fragment's own default factory is
 * used.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.edit.CreateTripTrainFragment

class ActivityFactoryProvider(private val fragment: CreateTripTrainFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy here, so the owner is only created when a factory is first
        // requested.
        val ownerProducer = viewModelLazy.value
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
