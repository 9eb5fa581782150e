/*
 * Returns, by kind, the activity's ViewModel store (0), the activity's default creation extras
 * (1), or the fragment itself (any other value); kinds 0 and 1 need an attached activity.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.HotelPoiSearchFragment

internal class HotelFragmentSupplier(

    private val fragment: HotelPoiSearchFragment,

    private val kind: Int

) : Function0<Any> {

    override fun invoke(): Any {

        return when (kind) {

            0 -> fragment.requireActivity().viewModelStore

            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            else -> fragment

        }

    }

}
