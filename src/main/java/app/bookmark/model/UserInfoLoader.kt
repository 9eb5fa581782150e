/*
 * Loads user info on the IO dispatcher and stores it in userLiveData.
 */
package app.bookmark.model

import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.main.vm.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoLoader(private val viewModel: UserViewModel) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            UserSession.loadUserInfo()
        }
        // Assigning value directly needs the coroutine to have resumed on the main thread.
        viewModel.userLiveData.value = result
    }

}
