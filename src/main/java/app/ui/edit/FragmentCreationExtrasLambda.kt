package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the owner's creation extras, or empty extras when the owner has none
class FragmentCreationExtrasLambda(val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading the lazy creates the owner on the first invoke, not when this lambda is built.
        val owner = ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
