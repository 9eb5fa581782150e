/*
 * Returns, chosen by kind, the source itself or the view-model store of the lazily held owner.
 */
package app.callbacks

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    val source: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 4 hands back the wrapped value itself
        if (kind == 4) {
            return source
        }
        @Suppress("UNCHECKED_CAST")
        val lazyOwner = source as Lazy<ViewModelStoreOwner>
        return lazyOwner.value.viewModelStore
    }
}
