/*
 * Registers TripFeedsCallback kind 2 as the window insets listener on the root view of the
 * fragment's binding.
 */
package app.callbacks

import app.ui.outline.setInsetsListener
import com.seldevex.v.databinding.FragmentTravelDetailsPageBinding
import com.seldevex.v.ui.details.TripTipsFeedsFragment

class FeedsRootCoroutine(private val fragment: TripTipsFeedsFragment) {
    fun run() {
        val root = fragment.getBinding().root
        // The fragment's binding must already exist when run() is called.
        root.setInsetsListener(TripFeedsCallback(fragment, 2)::invoke)
    }
}
