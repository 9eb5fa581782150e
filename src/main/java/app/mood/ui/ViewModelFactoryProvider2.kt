/*
 * Picks the factory for creating ViewModels. The lazily resolved owner's default factory is used
 * when the owner offers one, and the fragment's own default factory otherwise.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.mood.NotesFragmentA

class ViewModelFactoryProvider2(
	private val fragment: NotesFragmentA,
	private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		val owner = ownerLazy.value
		return if (owner is HasDefaultViewModelProviderFactory) {
			// The elvis fallback also covers a null factory from the owner.
			owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
		} else {
			fragment.defaultViewModelProviderFactory
		}
	}
}
