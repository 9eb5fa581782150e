/*
 * Each call returns the activity's default ViewModel factory, exposed as a no-argument function.
 */
package app.ui.handlers

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.ContainerActivity

class ContainerFactoryGetter(private val activity: ContainerActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
