/*
 * Supplies a ViewModel factory. The lazy store owner is resolved on each call. Its own default
 * factory is used when it implements HasDefaultViewModelProviderFactory, and the fragment's
 * default factory otherwise.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.mood.MoodFragmentLocationSelect

class LocationSelectFactoryProvider(
    private val fragment: MoodFragmentLocationSelect,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = this.viewModelLazy.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
