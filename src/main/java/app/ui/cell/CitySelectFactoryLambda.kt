/*
 * Supplies a ViewModel factory for the city picker. When invoked, it uses the lazily looked-up
 * owner's default factory if that owner has one, and otherwise the fragment's own default factory.
 */
package app.ui.cell

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.city.TripCitySelectFragment

class CitySelectFactoryLambda(
    private val fragment: TripCitySelectFragment,
    private val ownerLookup: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    override fun invoke(): Any {
        val owner = ownerLookup.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
