/*
 * Chooses a view-model factory on demand, preferring the lazily resolved owner's default factory
 * and otherwise using the given fragment's.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.details.MoreWeatherFragment

class DefaultViewModelFactoryProvider(
    val fragment: MoreWeatherFragment,
    val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazyOwner.value
        (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?.let { return it }
        return fragment.defaultViewModelProviderFactory
    }
}
