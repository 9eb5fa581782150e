/*
 * Fetches account info for a keyword, caches a successful result in preferences and wraps the
 * outcome with ApiHelper.toResult; exceptions come back as ApiFailure values.
 */
package app.trip.data

import com.seldevex.datasource.remote.bean.AppResponse
import com.seldevex.datasource.remote.dto.UserInfo
import app.blur.AppUtils
import app.trip.net.ApiHelper
import app.trip.net.ApiFailure
import com.seldevex.datasource.AppPreferences
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UserInfoFetchJob(private val keyword: String) : suspend (CoroutineScope) -> Any {
    /** The form the withContext callers build it in; the continuation is not used. */
    constructor(completion: Continuation<*>?, keyword: String) : this(keyword)

    /** Run as a withContext block. */
    override suspend fun invoke(scope: CoroutineScope): Any = invoke()

    suspend operator fun invoke(): Any {
        return try {
            val r = if (!AppUtils.isNullOrEmpty(keyword)) {
                val res = ApiHelper.getAccountApi().getUserInfo(keyword)
                if (res.isSuccessful) {
                    // A success response without data throws here and ends in the catch as an
                    // ApiFailure.
                    val info = res.data!!
                    AppPreferences.putParcelable("user", info)
                }
                res
            } else {
                // An empty keyword skips the network and yields a synthetic 200 response with null
                // data.
                AppResponse<UserInfo>(null, 200)
            }
            ApiHelper.toResult(r)
        } catch (e: Exception) {
            // Connection failures get their own message; other exceptions get a generic one, both
            // with code 500.
            val msg = if (e is ConnectException) {
                "无法连接服务器"
            } else {
                "网络异常，请稍后再试"
            }
            e.printStackTrace()
            ApiFailure(500, msg)
        }
    }
}
