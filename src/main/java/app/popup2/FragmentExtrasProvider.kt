/*
 * Supplies view-model creation extras from a lazily resolved ViewModelStoreOwner. It uses the
 * owner's default extras if it provides them, and CreationExtras.Empty otherwise.
 */
package app.popup2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProvider(private val viewModelLazy : Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value forces the lazy owner to be created on the first call.
        val factory = viewModelLazy.value

        return (factory as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
