/*
 * Returns the activity's ViewModelStore when kind is 0 and its default creation extras for any
 * other kind.
 */
package app.ui.handlers

import com.seldevex.v.ui.ContainerActivity

class ContainerStoreOrExtrasGetter(
    private val activity: ContainerActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
