/*
 * Chooses the ViewModelProvider.Factory for the fragment's view models: the lazily resolved
 * owner's default factory when it has one, or else the fragment's own default factory.
 */
package app.base.livedata

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.vip.VipPackageFragment

class FragmentViewModelFactoryLambda(val fragment: VipPackageFragment, val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = owner.value
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        // The Elvis fallback also covers an owner that is not a
        // HasDefaultViewModelProviderFactory.
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
