/*
 * Supplies a ViewModelProvider.Factory from the lazily resolved owner, using its default factory
 * when it has view-model defaults and otherwise the default factory of the
 * MoodFragmentDetailsPreview.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import kotlin.jvm.internal.Lambda

class PreviewDefaultFactoryLambda(val preview: MoodFragmentDetailsPreview, val viewModelLazy: Lazy<*>) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: preview.defaultViewModelProviderFactory)
    }
}
