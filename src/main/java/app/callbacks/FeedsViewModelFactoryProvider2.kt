/*
 * Returns the default view-model factory of the fragment's host activity each time it is invoked;
 * requireActivity throws if the fragment is not attached.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.details.TripTipsFeedsFragment

class FeedsViewModelFactoryProvider2(private val fragment: TripTipsFeedsFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
