/*
 * Provides CreationExtras as a zero-argument function, looking up the ViewModelStoreOwner through
 * its Lazy only at the moment of the call.
 */
package app.nearby

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtrasAlt(
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /* Uses the owner's default creation extras, or empty extras when it has none. */
    override fun invoke(): CreationExtras {
        // The owner is resolved here, on first use, rather than when this object is built.
        val owner = viewModelLazy.value
        var extras: CreationExtras? = null
        val factoryOwner: HasDefaultViewModelProviderFactory?
        if (owner is HasDefaultViewModelProviderFactory) {
            factoryOwner = owner
        } else {
            factoryOwner = null
        }

        if (factoryOwner != null) {
            extras = factoryOwner.defaultViewModelCreationExtras
        }

        var result = extras
        // Only owners lacking HasDefaultViewModelProviderFactory leave extras null; substituting
        // Empty means result is set on both paths, so the non-null assertion below always
        // succeeds.
        if (extras == null) {
            result = CreationExtras.Empty
        }

        return result!!
    }
}
