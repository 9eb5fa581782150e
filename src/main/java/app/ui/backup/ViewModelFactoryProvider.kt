/*
 * Chooses a ViewModelProvider.Factory from a fragment and a lazily supplied store owner.
 */
package app.ui.backup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.v.ui.backup.AppDataManagerFragment

/**
 * 优先使用ViewModelStoreOwner的默认工厂,否则使用Fragment的默认工厂
 */
fun provideViewModelFactory(
    fragment: AppDataManagerFragment,
    owner: Lazy<ViewModelStoreOwner>
): ViewModelProvider.Factory {
    // Accessing value resolves the Lazy at this point, so the owner must be obtainable when this
    // runs.
    val storeOwner = owner.value
    // An owner without HasDefaultViewModelProviderFactory yields null here, which falls through to
    // the fragment's factory.
    val factory = storeOwner as? HasDefaultViewModelProviderFactory
    return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
