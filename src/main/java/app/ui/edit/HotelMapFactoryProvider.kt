/*
 * Supplies the ViewModel factory from the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory. Otherwise it uses the hotel fragment's own default factory.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.seldevex.v.ui.edit.HotelMapViewFragment

class HotelMapFactoryProvider(
    val hotelFragment: HotelMapViewFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value initializes the lazy owner the first time this runs.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: hotelFragment.defaultViewModelProviderFactory
    }
}
