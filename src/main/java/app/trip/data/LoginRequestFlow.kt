package app.trip.data

import app.trip.net.ApiResult
import app.trip.net.ThirdPartyLoginSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Cold flow that performs the login request on the IO dispatcher, lets the
 * repository process the result, and emits the processed [ApiResult].
 */
class LoginRequestFlow(
    private val repository: LoginSyncRepository,
    private val account: String,
    private val password: String,
) {

    fun asFlow(): Flow<ApiResult<*>> = flow {
        // Only the request runs on IO; handleLogin and emit then run in the collector's context.
        val apiResult = withContext(Dispatchers.IO, ThirdPartyLoginSuspend(account, password))
        val processed = repository.handleLogin(apiResult)
        emit(processed)
    }
}
