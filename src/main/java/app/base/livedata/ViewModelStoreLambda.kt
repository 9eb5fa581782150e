/*
 * Resolves the lazy owner when invoked and returns that owner's ViewModelStore.
 */
package app.base.livedata

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val owner: Lazy<ViewModelStoreOwner>, val id: Int) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
