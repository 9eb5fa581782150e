/*
 * Returns the lazily resolved owner's default ViewModel factory when that owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it returns the fragment's own default factory.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment

class FlightRecordFactoryProvider(
    val fragment: EditTravelFlightRecordFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner to initialize here.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
