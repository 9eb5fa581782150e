/*
 * A no-argument function over the activity: index 0 yields its ViewModel store, any other index
 * its default creation extras.
 */
package app.travel

import com.seldevex.v.CollectContentActivity

class CollectActivityStoreGetter(val activity: CollectContentActivity, val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
