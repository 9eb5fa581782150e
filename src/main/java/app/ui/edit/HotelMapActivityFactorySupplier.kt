/*
 * Returns the hosting activity's default ViewModel factory, so the ViewModel is scoped to that
 * activity.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.HotelMapViewFragment

class HotelMapActivityFactorySupplier(val hotelFragment: HotelMapViewFragment) :
    () -> Any {
    override fun invoke(): Any {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return hotelFragment.requireActivity().defaultViewModelProviderFactory

    }
}
