/*
 * Returns, each time it is called, the default ViewModel factory of the activity that hosts the
 * fragment.
 */
package app.home.tips

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2

internal class ActivityFactoryProvider(private val view: FragmentProgrammeHomeV2) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return view.requireActivity().defaultViewModelProviderFactory
    }
}
