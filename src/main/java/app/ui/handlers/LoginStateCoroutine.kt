package app.ui.handlers

import app.trip.data.UserInfoFetchJob
import com.seldevex.datasource.UserSession

/**
 * Refreshes the login state kept on the device: while signed in, the user's info is fetched again
 * and stored (see UserInfoFetchJob). [kind] tells which screen asks (2: the settings screen).
 */
class LoginStateCoroutine(private val kind: Int) {
    suspend operator fun invoke() {
        if (UserSession.isLoggedIn()) UserInfoFetchJob(UserSession.getUid())()
    }
}
