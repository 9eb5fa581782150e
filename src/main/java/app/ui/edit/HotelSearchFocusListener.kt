package app.ui.edit

import callbacks.ClearFocusListener
import com.seldevex.v.ui.edit.SearchHotelSelectFragment
import listeners.FragmentFocusListener

class HotelSearchFocusListener(
    private val fragment: SearchHotelSelectFragment
) : FragmentFocusListener, ClearFocusListener {
    /**
     * Position 0 or below, the first page, takes focus away from the search box.
     */
    override fun onChanged(position: Int) {
        if (position <= 0) {
            fragment.mBinding.searchInput.clearFocus()
        }
    }
}
