/*
 * Supplies the ViewModel factory for a lazily resolved owner. It uses that owner's default factory
 * when the owner offers one, otherwise the fragment's own.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment

public class DefaultViewModelFactoryProvider(
    private val frag: EditTipsDestRecordFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory>
{
    override fun invoke(): ViewModelProvider.Factory
    {
        // Reading value resolves the lazy owner on the first call, and an owner without a default
        // factory becomes null here.
        val owner = ownerProvider.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: frag.defaultViewModelProviderFactory
    }
}
