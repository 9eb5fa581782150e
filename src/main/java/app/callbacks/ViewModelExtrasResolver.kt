/*
 * Picks the creation extras for ViewModel construction: default extras from the lazily produced
 * owner if it implements the default-factory interface, otherwise CreationExtras.Empty.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelExtrasResolver(
    val ownerProducer: Lazy<ViewModelStoreOwner>
) : Lambda<Any?>(0), Function0<Any?> {
    
    override fun invoke(): Any? {
        val owner = ownerProducer.value
        // The as? cast yields null for other owners, which leads to Empty rather than an
        // exception.
        return (owner as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
