/*
 * Resolves the lazy owner and returns its default view-model factory; an owner without view-model
 * defaults falls back to the factory of the MoodFragmentDetailsPreview.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import kotlin.jvm.internal.Lambda

class PreviewOwnerFactoryLambda(val preview: MoodFragmentDetailsPreview, val viewModelLazy: Lazy<*>) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: preview.defaultViewModelProviderFactory)
    }
}
