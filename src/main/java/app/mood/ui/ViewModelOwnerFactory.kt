/*
 * Picks the ViewModelProvider.Factory for view models. It prefers the lazily resolved owner's
 * default factory and falls back to the post fragment's own.
 */
package app.mood.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.mood.PostContentFragment

internal class ViewModelOwnerFactory(
    private val fragment: PostContentFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val currentOwner = ownerLazy.value
        return if (currentOwner is HasDefaultViewModelProviderFactory) {
            // The elvis fallback covers an owner whose default factory reads as null.
            currentOwner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
