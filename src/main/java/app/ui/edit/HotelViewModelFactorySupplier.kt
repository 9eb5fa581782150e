/*
 * Resolves a ViewModel factory lazily, using the owner's default factory when the owner provides
 * one and otherwise the fragment's own default factory. The first invoke reads itemView.value,
 * which initializes the lazy owner.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.edit.HotelPoiSearchFragment

internal class HotelViewModelFactorySupplier(

    private val fragment: HotelPoiSearchFragment,

    private val itemView: Lazy<ViewModelStoreOwner>

) : Function0<Any> {

    override fun invoke(): Any {

        return (itemView.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

            ?: fragment.defaultViewModelProviderFactory

    }

}
