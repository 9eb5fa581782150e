/*
 * Lets EditTravelFlightRecordFragment build activity-scoped ViewModels with the activity's
 * factory.
 */
package app.ui.edit

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment

// Supplies the hosting activity's default ViewModel factory
class SelectFragmentFactoryLambda(val fragment: EditTravelFlightRecordFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
