/*
 * Returns the wrapped map-preview fragment when invoked; both branches of the type check yield
 * that same fragment, so type does not change the result.
 */
package app.callbacks

import com.seldevex.v.ui.details.TripTipsMapPreviewFragment

class FragmentProvider(
    private val fragment: TripTipsMapPreviewFragment,
    private val type: Int
) : () -> TripTipsMapPreviewFragment {
    override fun invoke(): TripTipsMapPreviewFragment = when (type) {
        0 -> fragment
        else -> fragment
    }
}
