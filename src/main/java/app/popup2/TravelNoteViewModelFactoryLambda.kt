/*
 * Builds a factory producer that returns the lazily produced owner's default
 * ViewModelProvider.Factory, or the fragment's own default factory when that owner has none; the
 * owner is resolved only when the lambda runs.
 */
package app.popup2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.galvedex.FragmentTravelNoteCreate

fun TravelNoteViewModelFactoryLambda(
    owner: FragmentTravelNoteCreate,
    ownerProducerLazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory = {
    (ownerProducerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: owner.defaultViewModelProviderFactory
}
