/*
 * Produces a ViewModel factory lazily. When the resolved owner implements
 * HasDefaultViewModelProviderFactory its default factory is returned, and otherwise the
 * CreateTripTrainFragment's default factory is returned.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.edit.CreateTripTrainFragment

class FragmentViewModelFactory(private val fragment: CreateTripTrainFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value initialises the Lazy on first call and reuses the same owner afterwards.
        val ownerProducer = viewModelLazy.value
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
