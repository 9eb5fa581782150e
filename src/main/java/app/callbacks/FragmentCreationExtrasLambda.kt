/*
 * Gives the default creation extras of a ViewModelStoreOwner that is read from a Lazy, and only
 * resolves the Lazy when invoked.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Lambda: defaultViewModelCreationExtras of a lazily resolved ViewModelStoreOwner
class FragmentCreationExtrasLambda(
    private val lazyOwner: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // If the lazy value is not a ViewModelStoreOwner, this cast throws a ClassCastException.
        val owner = lazyOwner.value as ViewModelStoreOwner
        val factory = owner as? HasDefaultViewModelProviderFactory
        // An owner that has no default factory gets CreationExtras.Empty instead of null.
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
