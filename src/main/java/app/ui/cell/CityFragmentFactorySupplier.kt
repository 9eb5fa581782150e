/*
 * Supplies the host activity's default view model factory for a fragment.
 */
package app.ui.cell

import com.seldevex.v.ui.city.HotCityFragment

class CityFragmentFactorySupplier(
    val fragment: HotCityFragment
): () -> Any {
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelProviderFactory
}
