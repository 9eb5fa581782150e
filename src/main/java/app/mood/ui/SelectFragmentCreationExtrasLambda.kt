/*
 * Reads the lazy owner's value and supplies its default creation extras when it has view-model
 * defaults, or CreationExtras.Empty otherwise.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class SelectFragmentCreationExtrasLambda(val viewModelLazy: Lazy<*>) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
