/*
 * Supplies CreationExtras lazily. It takes the default extras of the Lazy's owner when that owner
 * has defaults, and falls back to CreationExtras.Empty otherwise.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val ownerProducer = viewModelLazy.value
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
