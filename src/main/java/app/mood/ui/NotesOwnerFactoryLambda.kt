/*
 * Returns the default ViewModelProvider.Factory of the lazy owner once resolved, falling back to
 * the default factory of the NotesFragmentA when the owner offers no defaults.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.seldevex.app.mood.NotesFragmentA
import kotlin.jvm.internal.Lambda

class NotesOwnerFactoryLambda(val notes: NotesFragmentA, val viewModelLazy: Lazy<*>) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: notes.defaultViewModelProviderFactory)
    }
}
