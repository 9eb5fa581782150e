/*
 * Returns, by index, the host activity's ViewModelStore (0) or its default creation extras (1);
 * any other index returns the fragment itself.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.SearchHotelSelectFragment

class ActivityStoreProvider(private val receiver: SearchHotelSelectFragment, private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> receiver.requireActivity().viewModelStore
            1 -> receiver.requireActivity().defaultViewModelCreationExtras
            else -> receiver
        }
    }
}
