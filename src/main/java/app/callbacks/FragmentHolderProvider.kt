/*
 * Zero-argument producer that returns the fragment it was built with, whatever index it holds. The
 * override narrows the declared return type from Any to the fragment type.
 */
package app.callbacks

import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment

class FragmentHolderProvider(
    private val fragment: CreateOrEditTripTipsFragment,
    private val index: Int,
) : () -> Any {
    // Every variant hands back the same fragment.
    override fun invoke(): CreateOrEditTripTipsFragment {
        return when (index) {
            0 -> fragment
            1 -> fragment
            2 -> fragment
            else -> fragment
        }
    }
}
