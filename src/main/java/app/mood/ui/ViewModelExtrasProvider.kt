/*
 * Reads the lazy owner on every call. Returns its default creation extras when it has a default
 * ViewModel factory, and empty extras otherwise.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
	private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		val owner = ownerLazy.value
		return if (owner is HasDefaultViewModelProviderFactory) {
			owner.defaultViewModelCreationExtras
		} else {
			CreationExtras.Empty
		}
	}
}
