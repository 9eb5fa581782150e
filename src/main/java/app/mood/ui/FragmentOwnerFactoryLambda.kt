/*
 * Supplies a ViewModelProvider.Factory by forcing the lazy owner, using its default factory when
 * it provides defaults and otherwise the default factory of the NotesFragmentA.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.seldevex.app.mood.NotesFragmentA
import kotlin.jvm.internal.Lambda

class FragmentOwnerFactoryLambda(val notes: NotesFragmentA, val viewModelLazy: Lazy<*>) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: notes.defaultViewModelProviderFactory)
    }
}
