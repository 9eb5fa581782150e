/*
 * Returns one of three objects, chosen by switchId, for ViewModel lookup.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.HotelMapViewFragment

class HotelMapOwnerSupplier(
    val hotelFragment: HotelMapViewFragment,
    val switchId: Int
) : () -> Any {
    override fun invoke(): Any {
        // Id 0 gives the activity's viewModelStore and id 1 gives its default creation extras. Any
        // other value returns the fragment itself.
        return when (switchId) {
            0 -> hotelFragment.requireActivity().viewModelStore
            1 -> hotelFragment.requireActivity().defaultViewModelCreationExtras
            else -> hotelFragment
        }
    }
}
