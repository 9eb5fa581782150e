/*
 * Returns a ViewModel factory for the programme home fragment. It prefers the default factory of
 * the lazily created owner and falls back to the fragment's default factory when the owner has
 * none.
 */
package app.home.tips

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2

internal class ProgrammeHomeFactoryProvider<T: ViewModelStoreOwner>(private val view : FragmentProgrammeHomeV2, private val __ownerProducer : Lazy<T>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (__ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: view.defaultViewModelProviderFactory
    }
}
