/*
 * Resolves the lazy owner and returns its defaultViewModelCreationExtras if it has view-model
 * defaults, else CreationExtras.Empty.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LazyOwnerCreationExtrasLambda(val viewModelLazy: Lazy<*>) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
