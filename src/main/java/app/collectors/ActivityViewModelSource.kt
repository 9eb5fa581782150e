/*
 * On each call, returns the host activity's ViewModelStore for kind 0, or its default creation
 * extras for any other kind.
 */
package app.collectors

import com.seldevex.v.ui.user.UserProfileV2Fragment

class ActivityViewModelSource(
    val activity: UserProfileV2Fragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.requireActivity().viewModelStore
            else -> activity.requireActivity().defaultViewModelCreationExtras
        }
    }
}
