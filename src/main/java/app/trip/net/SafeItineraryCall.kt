/*
 * Calls getHotCities on the holder's API as a suspend function of a scope and turns the reply into
 * an ApiResult. Any exception is printed and becomes ApiFailure(500), with one fixed message for
 * ConnectException and another for everything else.
 */
package app.trip.net

import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope

class SafeItineraryCall(
    private val service: ServiceHolder
) : suspend (CoroutineScope) -> ApiResult<*> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<*> {
        return try {
            val response = service.api.value.getHotCities()
            response.toResult()
        } catch (e: Exception) {
            val safe = when (e) {
                is ConnectException -> "无法连接服务器"
                else -> "网络异常，请稍后再试"
            }
            e.printStackTrace()
            ApiFailure(500, safe)
        }
    }
}
