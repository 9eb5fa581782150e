/*
 * On each call, returns the default ViewModelProvider.Factory of the activity hosting the given
 * fragment; requireActivity throws when the fragment is detached.
 */
package app.collectors

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.user.UserProfileV2Fragment

class ActivityViewModelFactory(
    val activity: UserProfileV2Fragment
) : () -> Any {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.requireActivity().defaultViewModelProviderFactory
    }
}
