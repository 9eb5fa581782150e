/*
 * Each call returns the activity's default ViewModel factory, exposed as a no-argument function.
 */
package app.ui.handlers

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.CityPickerActivity

class CityPickerFactoryGetter(private val activity: CityPickerActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
