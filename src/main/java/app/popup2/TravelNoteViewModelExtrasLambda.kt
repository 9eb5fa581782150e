/*
 * Builds a lambda that returns the lazily produced owner's default creation extras, or
 * CreationExtras.Empty when that owner has no default factory.
 */
package app.popup2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun TravelNoteViewModelExtrasLambda(
    ownerProducerLazy: Lazy<ViewModelStoreOwner>
): () -> CreationExtras = {
    (ownerProducerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
