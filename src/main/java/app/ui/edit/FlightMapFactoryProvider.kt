/*
 * Supplies a ViewModelProvider.Factory. It prefers the default factory of the lazily resolved
 * owner and falls back to the fragment's own default factory when that owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.seldevex.v.ui.edit.FlightMapViewFragment

class FlightMapFactoryProvider(
    val fragment: FlightMapViewFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on the first call.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
