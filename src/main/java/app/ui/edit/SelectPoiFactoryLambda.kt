/*
 * Lets SelectPoiContainerSearchFragment build activity-scoped ViewModels with the activity's
 * factory.
 */
package app.ui.edit

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment

// Supplies the hosting activity's default ViewModel factory
class SelectPoiFactoryLambda(val fragment: SelectPoiContainerSearchFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
