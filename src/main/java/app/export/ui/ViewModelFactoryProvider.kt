/*
 * Picks the factory for a view model lookup. It uses the lazy owner's default factory when the
 * owner offers one, otherwise the export dialog fragment's default factory.
 */
package app.export.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.export.ExportDataDialogFragment

class ViewModelFactoryProvider(
    private val fragment: ExportDataDialogFragment,
    private val ownerProvider: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // The elvis falls back to the fragment's factory if the owner's factory comes back
            // null.
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
