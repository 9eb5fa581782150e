/*
 * Observes an integer position and clears the search input's focus whenever the position is zero
 * or negative.
 */
package app.ui.edit

import androidx.lifecycle.Observer
import com.seldevex.v.ui.edit.SearchHotelSelectFragment

class HotelSearchFocusListener(
    private val fragment: SearchHotelSelectFragment
) : Observer<Int> {
    override fun onChanged(position: Int) {
        if (position <= 0) {
            fragment.mBinding.searchInput.clearFocus()
        }
    }
}
