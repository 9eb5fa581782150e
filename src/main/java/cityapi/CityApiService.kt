package cityapi

import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.createApi
import app.trip.net.toResult
import com.seldevex.datasource.remote.HotCity
import com.seldevex.datasource.remote.bean.AppResponse
import retrofit2.http.GET
import java.net.ConnectException
import kotlin.coroutines.cancellation.CancellationException

/** The server's hot destination cities. */
interface CityApi {
    @GET("v1/api/city/hot/list")
    suspend fun fetchHotCities(): AppResponse<List<HotCity>>
}

/** The hot cities as a result: the server's list, or a failure with code 500. */
class CityApiService {
    private val api by lazy { createApi(CityApi::class.java) }

    suspend fun fetchHotCities(): ApiResult<List<HotCity>> = try {
        api.fetchHotCities().toResult()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        ApiFailure(500, if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
    }
}
