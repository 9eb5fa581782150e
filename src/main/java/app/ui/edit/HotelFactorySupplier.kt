/*
 * Supplies the hosting activity's default ViewModel provider factory, read on each invoke, so the
 * fragment must be attached to an activity.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.HotelPoiSearchFragment

internal class HotelFactorySupplier(

    private val fragment: HotelPoiSearchFragment

) : Function0<Any> {

    override fun invoke(): Any { return fragment.requireActivity().defaultViewModelProviderFactory }

}
