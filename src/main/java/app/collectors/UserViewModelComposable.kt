package app.collectors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.seldevex.v.ui.main.vm.UserViewModel

class UserViewModelComposable(
    val userViewModel: UserViewModel,
    val onNavigation: (Any?) -> Unit,
    val baseFlags: Int,
    val kind: Int,
) : @Composable () -> Unit {
    /**
     * Compose supplies the flags; baseFlags is not passed on. Kind 0
     * redraws the toolbar and any other kind the profile content.
     */
    @Composable override fun invoke() {
        return when (kind) {
            0 -> {
                ProfileUserInfoSection(userViewModel, onNavigation)
            }
            else -> {
                ProfileScreen(userViewModel, onNavigation)
            }
        }

    }
}
