/*
 * Resolves creation extras from the lazily produced owner. An owner with default extras supplies
 * them; any other owner yields CreationExtras.Empty. Reading the lazy value creates the owner on
 * first use.
 */
package app.home.tips

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasLazy<T: ViewModelStoreOwner>(private val ownerLazy : Lazy<T>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
