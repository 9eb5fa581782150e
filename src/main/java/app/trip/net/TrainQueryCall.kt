/*
 * Queries trains between two stations on a date and turns the reply into an ApiResult. Exceptions
 * are printed and become ApiFailure(500), with a separate fixed message for ConnectException.
 */
package app.trip.net

import java.net.ConnectException

class TrainQueryCall(
    private val service: DataSourceFactory,
    private val departStation: String,
    private val arrivalStation: String,
    private val date: String
) {
    suspend operator fun invoke(): ApiResult<*> {
        return try {
            // The named arguments go out as the start, end and date query parameters.
            val response = service.api.value.queryTrains(
                departStation = departStation,
                arrivalStation = arrivalStation,
                date = date
            )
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
