/*
 * Returns the default ViewModel factory of the activity that hosts the feeds fragment;
 * requireActivity throws if the fragment is detached.
 */
package app.callbacks

import com.seldevex.v.ui.details.TripTipsFeedsFragment

internal class FeedsViewModelFactoryProvider(
    private val fragment: TripTipsFeedsFragment
) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
