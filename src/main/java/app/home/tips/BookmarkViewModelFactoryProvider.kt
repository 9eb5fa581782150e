/*
 * Supplies the ViewModel factory for the bookmark fragment. Reading the lazy owner creates the
 * owner if it does not exist yet. The owner's default factory is used when it has one; otherwise
 * the fragment's own factory is used.
 */
package app.home.tips

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.main.BookmarkFragment

internal class BookmarkViewModelFactoryProvider<T: ViewModelStoreOwner>(private val fragment : BookmarkFragment, private val __ownerProducer : Lazy<T>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (__ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
