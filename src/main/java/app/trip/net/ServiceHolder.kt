package app.trip.net

import com.seldevex.datasource.remote.HotCity
import com.seldevex.datasource.remote.bean.AppResponse
import provider.ApiProvider
import retrofit2.http.GET

/** Holds the hot-city API made from the shared Retrofit instance when first used. */
class ServiceHolder {
    val api: Lazy<HotCitiesApi> = ApiProvider(HotCitiesApi::class.java)
}

/** The server's hot destination cities (the endpoint cityapi.CityApi calls too). */
interface HotCitiesApi {
    @GET("v1/api/city/hot/list")
    suspend fun getHotCities(): AppResponse<List<HotCity>>
}
