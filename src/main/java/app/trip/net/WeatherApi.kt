/*
 * Fetches weather from a full URL. Its max-age=18000 request header is what
 * CacheControlInterceptor may copy onto the response.
 */
package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.remote.bean.BaseResponse
import com.seldevex.datasource.remote.bean.WeatherBean

interface WeatherApi {
    @GET
    @Headers("Cache-Control: max-age=18000")
    suspend fun fetchWeather(@Url url: String): BaseResponse<List<WeatherBean>>
}
