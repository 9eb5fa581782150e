/*
 * Supplies the ViewModel factory of the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the train map fragment's default
 * factory.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.seldevex.v.ui.edit.TrainMapViewFragment

class TrainMapFactoryProvider(
    val fragment: TrainMapViewFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on the first invoke.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
