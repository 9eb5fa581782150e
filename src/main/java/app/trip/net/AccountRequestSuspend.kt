package app.trip.net

import kotlinx.coroutines.CoroutineScope

/** The request for a verification code sent to [account], as a block for withContext. */
fun AccountRequestSuspend(account: String): suspend CoroutineScope.() -> ApiResult<*> =
    { AuthService().sendCode(account) }
