/*
 * Returns the lazy owner's default creation extras when it provides a default factory, otherwise
 * CreationExtras.Empty, so the result is never null. Invoking reads itemView.value, which
 * initializes the owner.
 */
package app.ui.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasSupplier(

    private val itemView: Lazy<ViewModelStoreOwner>

) : Function0<Any> {

    override fun invoke(): Any {

        return (itemView.value as? HasDefaultViewModelProviderFactory)

            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }

}
