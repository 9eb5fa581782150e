/*
 * Supplies a ViewModel factory when invoked: the owner's default factory if that owner has one,
 * otherwise the fragment's default factory.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryCapture(
    val fragment: CreateOrEditTripTipsFragment,
    val ownerProducer: Lazy<ViewModelStoreOwner>
) : Lambda<Any?>(0), Function0<Any?> {
    
    override fun invoke(): Any? {
        // The first read runs the lazy producer, and later reads reuse the same owner.
        val owner = ownerProducer.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
