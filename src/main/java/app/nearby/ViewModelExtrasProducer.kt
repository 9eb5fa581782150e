/*
 * Returns a lambda that yields the lazy owner's default creation extras, or CreationExtras.Empty
 * when the owner offers no defaults.
 */
package app.nearby

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun ViewModelExtrasProducer(viewModelLazy: Lazy<ViewModelStoreOwner>) =
    { viewModelLazy.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty } }
