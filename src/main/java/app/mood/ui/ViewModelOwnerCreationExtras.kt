/*
 * Resolves CreationExtras for view model creation from a lazily obtained owner, and defers the
 * owner lookup until invoked.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelOwnerCreationExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val currentOwner = ownerLazy.value
        // Only owners with a default factory carry default extras; all others get the empty set.
        return if (currentOwner is HasDefaultViewModelProviderFactory) {
            currentOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
