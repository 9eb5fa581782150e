/*
 * Picks a ViewModel factory: the lazily resolved owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.edit.SearchHotelSelectFragment

class OwnerViewModelFactory(val fragment: SearchHotelSelectFragment, val owner: Lazy<ViewModelStoreOwner>) : (() -> ViewModelProvider.Factory) {
    override fun invoke() : ViewModelProvider.Factory {
        val owner =  owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Null sends control to the elvis fallback, so an owner without defaults gets the
            // fragment's factory.
            null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
