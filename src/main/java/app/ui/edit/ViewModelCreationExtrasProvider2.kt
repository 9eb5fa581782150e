/*
 * Gives the creation extras for a lazily resolved owner: the owner's default extras when it has a
 * default factory, otherwise CreationExtras.Empty. Reading the lazy initializes the owner on the
 * first call.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider2(
    private val viewModelLazy: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = viewModelLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
