/*
 * Chooses the view model factory lazily. It uses the owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, and otherwise falls back to the fragment's own
 * default factory.
 */
package app.schedule2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ScheduleCreateViewModelFactory(private val fragment: FragmentScheduleCreate, private val lazyProvider: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // Reading value forces the lazy owner at this point, not when the object is built.
            val storeProducer = lazyProvider.value
            val owner = storeProducer as? HasDefaultViewModelProviderFactory
            return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }
