/*
 * Supplies the host activity's view model store for kind 0, or its default creation extras for any
 * other kind, on behalf of a fragment.
 */
package app.ui.cell

import com.seldevex.v.ui.city.HotCityFragment

class CityFragmentStoreSupplier(
    val fragment: HotCityFragment,
    val kind: Int
): () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore

        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
