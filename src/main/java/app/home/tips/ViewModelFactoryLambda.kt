/*
 * Reads the lazy owner and uses its default ViewModel factory when it implements
 * HasDefaultViewModelProviderFactory; otherwise it falls back to this fragment's own default
 * factory, so a factory is always returned.
 */
package app.home.tips

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.main.FragmentTripTipsHome

class ViewModelFactoryLambda(
    private val home: FragmentTripTipsHome,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> Any {
    override fun invoke(): Any {
        val activityVm = owner.value as? HasDefaultViewModelProviderFactory
        return activityVm?.defaultViewModelProviderFactory ?: home.defaultViewModelProviderFactory
    }
}
