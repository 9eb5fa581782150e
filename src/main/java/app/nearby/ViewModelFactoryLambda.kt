/*
 * Supplies the ViewModel factory. It prefers the lazily resolved owner's default factory when the
 * owner provides one and falls back to the airport sheet's own default factory. Reading
 * ownerLazy.value resolves the owner at call time.
 */
package app.nearby

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.view.AirportSelectBottomSheet

internal class ViewModelFactoryLambda(
    private val sheet: AirportSelectBottomSheet,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: sheet.defaultViewModelProviderFactory
    }
}
