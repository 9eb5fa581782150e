package app.trip.net

import provider.ApiProvider
import java.net.ConnectException

/** The report call as the profile page uses it: the reply becomes an [ApiResult], a failed request an [ApiFailure]. */
class ApiReportService {
    private val reportApi: ReportApi get() = api.value

    suspend fun getReport(uid: String): ApiResult<*> = try {
        reportApi.getReport(uid).toResult()
    } catch (e: Exception) {
        e.printStackTrace()
        ApiFailure(500, if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
    }

    companion object {
        @JvmField
        val api = ApiProvider(ReportApi::class.java)
    }
}
