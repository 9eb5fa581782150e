/*
 * Wraps UserApi's account requests for the sign-in screens. Each wrapped method hands its request
 * to call, which turns the server reply into an ApiResult through toResult and any thrown
 * exception into an ApiFailure with code 500. getVipPackage is the exception: it returns the raw
 * AppResponse, so its exceptions reach the caller. The interface comes from the companion's
 * provider on each use.
 */
package app.trip.net

import com.seldevex.datasource.remote.bean.AppResponse
import com.seldevex.datasource.remote.dto.UserInfo
import com.seldevex.datasource.remote.dto.VipPackage
import provider.ApiProvider
import java.net.ConnectException

/**
 * The account calls as the sign-in screens use them: each request's reply becomes an [ApiResult],
 * and a failed request an [ApiFailure] with code 500.
 */
class AuthService {
    /**
     * Read through the companion's Lazy on every access, so the interface is created the first
     * time it is needed and every AuthService instance gets the same one.
     */
    private val userApi: UserApi get() = api.value

    /**
     * Not wrapped in call, so a network exception propagates to the caller instead of becoming an
     * ApiFailure.
     */
    suspend fun getVipPackage(): AppResponse<List<VipPackage>> = userApi.getVipPackage()

    suspend fun registerWithVip(user: UserInfo, password: String, code: String): ApiResult<*> =
        call {
            // The profile's fields and the password travel together as one map in the request
            // body, while the verification code goes as a query parameter.
            userApi.registerWithVip(
                mapOf(
                    "name" to user.name, "avatar" to user.avatar, "level" to user.level, "uid" to user.uid,
                    "endTime" to user.endTime, "forever" to user.forever, "createTime" to user.createTime,
                    "timeString" to user.timeString, "password" to password
                ),
                code
            )
        }

    suspend fun registerWithCredentials(account: String, code: String): ApiResult<*> =
        call { userApi.registerWithCredentials(account, code) }

    suspend fun sendCode(account: String): ApiResult<*> = call { userApi.sendCode(account) }

    suspend fun thirdPartyLogin(account: String, password: String): ApiResult<*> =
        call { userApi.thirdPartyLogin(account, password) }

    /** The user's shared spaces, as [UserApi.listSharedSpaceByIds] answers. */
    suspend fun listSharedSpaceByIds(): ApiResult<*> = call { userApi.listSharedSpaceByIds() }

    /**
     * Inline, so the lambda may call the suspending UserApi methods and the exceptions they throw
     * are caught here.
     */
    private inline fun <T> call(request: () -> AppResponse<T>): ApiResult<T> = try {
        request().toResult()
    } catch (e: Exception) {
        e.printStackTrace()
        // A ConnectException gets one message and every other exception the generic one; both
        // carry code 500.
        ApiFailure(500, if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
    }

    companion object {
        @JvmField
        val api = ApiProvider(UserApi::class.java)
    }
}
