/*
 * Supplies a ViewModelProvider.Factory where a factory lambda is expected. The owner Lazy is
 * resolved only when invoke runs, so it need not exist when this is built.
 */
package app.mood

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.mood.dialog.SelectCalendarWithMarkPopup

// Uses the owner's default factory, falling back to the popup's own one.
class ViewModelFactoryProvider(
    val popup: SelectCalendarWithMarkPopup,
    val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: popup.defaultViewModelProviderFactory
    }
}
