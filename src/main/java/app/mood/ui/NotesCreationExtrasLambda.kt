/*
 * Gives the creation extras of the lazily resolved owner when it has view-model defaults; any
 * other owner yields CreationExtras.Empty.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class NotesCreationExtrasLambda(val viewModelLazy: Lazy<*>) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
