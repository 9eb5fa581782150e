package com.seldevex.v.ui.user

import app.collectors.OtherLoginResultCollector
import app.trip.net.AuthService
import com.seldevex.datasource.remote.dto.UserInfo
import com.seldevex.datasource.repos.md5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The e-mail sign-in of [fragment]: with a verification [code] (the code field is shown) the
 * account is signed up with the MD5 of [password] and the code; without one it signs in with
 * [account] and [password]. The result goes through the login bookkeeping
 * (LoginSyncRepository.handleLogin) to [OtherLoginResultCollector], as the code sign-in does.
 */
suspend fun loginWithEmail(fragment: OtherLoginFragment, account: String, password: String, code: String) {
    val result = withContext(Dispatchers.IO) {
        if (code.isNotEmpty()) {
            AuthService().registerWithVip(UserInfo(account), password.md5(), code)
        } else {
            AuthService().thirdPartyLogin(account, password)
        }
    }
    OtherLoginResultCollector(fragment).emit(fragment.delegate.handleLogin(result))
}
