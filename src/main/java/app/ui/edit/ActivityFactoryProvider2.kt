/*
 * Supplies the host activity's default ViewModel factory, so that the view model is scoped to the
 * activity.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.SearchHotelSelectFragment

class ActivityFactoryProvider2(@JvmField val receiver: SearchHotelSelectFragment) : Function0<Any> {
    override fun invoke(): Any {
        return receiver.requireActivity().defaultViewModelProviderFactory
    }
}
