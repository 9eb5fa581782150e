/*
 * Logs in with an MD5-hashed password and emits the repository's handling of the result as one
 * flow value. The class is also a suspend block over a FlowCollector, so it can be passed to flow
 * builders, where invoke forwards everything login emits.
 */
package app.trip.data

import com.seldevex.datasource.remote.bean.UserVip
import com.seldevex.datasource.remote.dto.UserInfo
import app.trip.net.LoginWithPasswordSuspend
import com.blankj.utilcode.util.EncryptUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

class UserLoginFlow(
    private val userInfo: UserVip,
    private val client: TripRemoteRepository,
    private val requestToken: String,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    /** The form the callers that run it as a flow block build it in; the continuation is not used. */
    constructor(
        userInfo: UserVip,
        client: TripRemoteRepository,
        requestToken: String,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(userInfo, client, requestToken)

    /** Runs [login] into [collector]. */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        collector.emitAll(login())
    }


    fun login(): Flow<Any?> = flow {
        // Only this hex digest goes into the request, never the plain password.
        val password = EncryptUtils.encryptMD5ToString(userInfo.password)
        val baseInfo = UserInfo(userInfo.name, userInfo.avatar, userInfo.level)
        val result =
            withContext(Dispatchers.IO) {
                LoginWithPasswordSuspend(
                    baseInfo,
                    password,
                    requestToken
                )()
            }
        emit(client.handleLoginResult(result))
    }
}
