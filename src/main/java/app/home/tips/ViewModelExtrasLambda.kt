/*
 * Reads the lazy owner, forcing it on first call, and returns its default creation extras when it
 * provides a default factory, or CreationExtras.Empty otherwise.
 */
package app.home.tips

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(private val owner: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
        val activityVm = owner.value as? HasDefaultViewModelProviderFactory
        return activityVm?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
