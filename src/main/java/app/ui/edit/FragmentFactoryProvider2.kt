/*
 * Resolves the ViewModel factory when first asked. It reads the lazy owner, initializing it on
 * that first call, and uses the owner's default factory if it has one, else the fragment's own
 * default factory.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.SearchHotelSelectFragment

class FragmentFactoryProvider2(
    private val fragment: SearchHotelSelectFragment,
    private val viewModelLazy: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        val owner: androidx.lifecycle.ViewModelStoreOwner = viewModelLazy.value
        return (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
