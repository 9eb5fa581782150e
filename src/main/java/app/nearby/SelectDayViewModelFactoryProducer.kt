/*
 * Returns a lambda that resolves the lazy owner when called and uses its default ViewModel factory
 * if it has one. Otherwise the lambda falls back to the dialog's own default factory.
 */
package app.nearby

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.view.SelectDayBottomSheetDialog

fun SelectDayViewModelFactoryProducer(
    fragment: SelectDayBottomSheetDialog,
    viewModelLazy: Lazy<ViewModelStoreOwner>
):
        () -> ViewModelProvider.Factory = {
    viewModelLazy.value.takeIf { it is HasDefaultViewModelProviderFactory }
        ?.let { (it as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory }
        ?: fragment.defaultViewModelProviderFactory
}
