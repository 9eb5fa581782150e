/*
 * Supplies the ViewModel factory for the details preview fragment. When invoked it resolves the
 * lazy owner and prefers that owner's default factory. If the owner has none, it falls back to the
 * fragment's own factory.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.details.TripTipsDetailsPreviewFragment

// Lambda: defaultViewModelProviderFactory of a lazily resolved owner, falling back to the fragment's
class FragmentFactoryLambda(
    private val fragment: TripTipsDetailsPreviewFragment,
    private val lazyOwner: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved here rather than at construction, so it is only created once a
        // factory is first needed. A value that is not a ViewModelStoreOwner throws.
        val owner = lazyOwner.value as ViewModelStoreOwner
        val factory = owner as? HasDefaultViewModelProviderFactory
        // An owner that does not implement HasDefaultViewModelProviderFactory falls through to the
        // fragment's factory.
        return factory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
