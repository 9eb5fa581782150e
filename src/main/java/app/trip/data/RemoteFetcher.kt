/*
 * Wraps a unified-order request as a suspend function that takes a coroutine scope, so it can be
 * passed straight to withContext. Any exception becomes an ApiFailure with code 500 instead of
 * propagating.
 */
package app.trip.data

import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import com.seldevex.datasource.UserSession
import java.net.ConnectException

/**
 * 远程接口获取辅助类，统一处理异常
 */
class RemoteFetcher(
    private val apiHolder: ClassHolder,
    private val query: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> ApiResult<*> {

    /** Run as a withContext block. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): ApiResult<*> = fetch()

    suspend fun fetch(): ApiResult<*> {
        return try {
            val uid = UserSession.getUid()
            val response = apiHolder.orderApi.value.createUnifiedOrder(uid,query)
            ApiHelper.toResult(response)
        } catch (e: Exception) {
            e.printStackTrace()
            //通知错误信息
            ApiFailure(500, if(e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
        }
    }
}
