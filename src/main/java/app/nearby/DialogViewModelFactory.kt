/*
 * Supplies a ViewModelProvider.Factory on demand as a zero-argument function. The
 * ViewModelStoreOwner is held lazily and is only resolved when the function is invoked, so the
 * factory chosen follows whatever owner the Lazy yields at that moment.
 */
package app.nearby

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog

class DialogViewModelFactory(
    val dialog: CreateTripPlanBottomSheetDialog,
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /* Prefers the owner's default factory and falls back to the dialog's own. */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy, so the owner is created or looked up only when a factory
        // is first requested.
        val viewModelStoreOwner = viewModelLazy.value
        var defaultViewModelProviderFactory: ViewModelProvider.Factory? = null
        val hasDefaultVmFactoryOwner =
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                viewModelStoreOwner
            else
                null
        if (hasDefaultVmFactoryOwner != null) {
            defaultViewModelProviderFactory = hasDefaultVmFactoryOwner.defaultViewModelProviderFactory
        }
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory, so the
        // returned factory is then the dialog's.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = dialog.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory
    }
}
