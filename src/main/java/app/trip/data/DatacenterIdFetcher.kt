/*
 * Returns the datacenter ID as an ApiResult. A nonzero cached value is used first; otherwise the
 * account API is called with the device client ID. The class is also a suspend function of a
 * CoroutineScope, so it can be passed straight to withContext, where invoke just calls fetch. Any
 * exception becomes an ApiFailure with code 500.
 */
package app.trip.data

import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.remote.bean.AppResponse
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.util2.AppUtils
import java.net.ConnectException
import com.seldevex.datasource.Identifiers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 数据中心ID获取器，从服务器获取数据中心ID并进行本地缓存。
 */
class DatacenterIdFetcher() : suspend (CoroutineScope) -> Any? {
    /** The form the withContext callers build it in; the continuation is not used. */
    constructor(completion: Continuation<*>?) : this()

    /** Run as a withContext block. */
    override suspend fun invoke(scope: CoroutineScope): Any? = fetch()

    suspend fun fetch(): ApiResult<*> {
        return try {
            // 1. 获取唯一设备ID
            var localClientId = DeviceIdentifier.getClientId()

            // 2. 从缓存中获取数据中心ID
            val savedDatacenterId = AppPreferences.getLong("datacenterId", 0L)
            // 0 is the default for a missing key, so any nonzero cached value skips the network
            // call and is wrapped as a 200 response.
            if (savedDatacenterId != 0L) {
                return ApiHelper.toResult(AppResponse(savedDatacenterId, 200))
            }

            // 3. 如果设备ID为空，则生成一个新的ID
            if (localClientId.isEmpty()) {
                localClientId = Identifiers.newClientId()
            }

            // 4. 从服务器获取数据中心ID
            val response = ApiHelper.getAccountApi().initUser(localClientId)
            if (response.isSuccessful) {
                response.data?.let { userConfig ->
                    // 5. 尚未缓存时，缓存数据中心ID及ID起始时间
                    if (AppPreferences.getLong("datacenterId", 0L) == 0L) {
                        AppPreferences.mmkv().encode("datacenterId", userConfig.datacenterId)
                        AppPreferences.mmkv().encode("nextid_start_time", userConfig.nextIdStartTime)
                    }
                    // 6. 缓存本地设备ID
                    AppPreferences.putString("local_client_id", localClientId)
                }
            }
            ApiHelper.toResult(response)
        } catch (e: Exception) {
            // ConnectException gets its own message. Every other exception, including ones thrown
            // before the request, gets the generic one.
            val msg =
                if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
            e.printStackTrace()
            ApiFailure(500, msg)
        }
    }
}
