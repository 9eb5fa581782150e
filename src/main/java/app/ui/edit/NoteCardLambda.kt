/*
 * On each call, resolves the lazy owner and returns its default creation extras, or
 * CreationExtras.Empty when the owner offers no defaults.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class NoteCardLambda(val owner: Lazy<ViewModelStoreOwner>) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val owner =  owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
