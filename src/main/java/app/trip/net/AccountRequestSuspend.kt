package app.trip.net

import kotlinx.coroutines.CoroutineScope

/** The request for a verification code sent to [account], as a block for withContext. */
fun AccountRequestSuspend(account: String): suspend CoroutineScope.() -> ApiResult<*> =
    { AuthService().sendCode(account) }

/** The sign-in with another service's [account] and [password], as a block for withContext. */
fun ThirdPartyLoginSuspend(account: String, password: String): suspend CoroutineScope.() -> ApiResult<*> =
    { AuthService().thirdPartyLogin(account, password) }

/** Signing up with [user]'s profile, the encoded [password] and the verification [code], as a call to run. */
fun LoginWithPasswordSuspend(
    user: com.seldevex.datasource.remote.dto.UserInfo,
    password: String,
    code: String
): suspend () -> ApiResult<*> = { AuthService().registerWithVip(user, password, code) }
