/*
 * Builds the view-model factory from the lazily resolved owner: its own default factory if it has
 * view-model defaults, otherwise the default factory of the NotesFragmentA passed in.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.seldevex.app.mood.NotesFragmentA
import kotlin.jvm.internal.Lambda

class NotesDefaultFactoryLambda(val notes: NotesFragmentA, val viewModelLazy: Lazy<*>) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: notes.defaultViewModelProviderFactory)
    }
}
