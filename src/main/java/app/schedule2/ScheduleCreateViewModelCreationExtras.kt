/*
 * Supplies view model CreationExtras lazily. The owner's default creation extras are used when it
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package app.schedule2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ScheduleCreateViewModelCreationExtras(private val lazyProvider: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // The lazy owner is resolved only when invoke runs.
            val storeProducer = lazyProvider.value
            val owner = storeProducer as? HasDefaultViewModelProviderFactory
            return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
