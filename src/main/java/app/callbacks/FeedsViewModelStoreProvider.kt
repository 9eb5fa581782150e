/*
 * Returns activity-level ViewModel parts for the feeds fragment. Kinds 0 and 2 give the activity's
 * ViewModelStore, and every other kind gives its default creation extras.
 */
package app.callbacks

import com.seldevex.v.ui.details.TripTipsFeedsFragment

internal class FeedsViewModelStoreProvider(
    private val fragment: TripTipsFeedsFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
