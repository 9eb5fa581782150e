/*
 * Supplies the ViewModel factory for a lazily resolved store owner. If that owner has no default
 * factory, it falls back to the fragment's own default factory.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.mood.FragmentFootprintMapStoryPage

class FootprintViewModelFactoryLambda(
    val fragment: FragmentFootprintMapStoryPage,
    val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The owner is only resolved when this runs.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
