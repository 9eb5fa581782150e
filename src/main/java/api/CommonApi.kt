package api

import com.seldevex.datasource.remote.bean.AppResponse
import com.seldevex.datasource.remote.bean.DailySentenceBean
import com.seldevex.datasource.remote.bean.HotCityBean
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The daily sentence and word-splitting services (by full URL) and the server's hot cities. */
interface CommonApi {
    @GET
    suspend fun getDailySentence(@Url url: String): DailySentenceBean

    /** The hot cities changed since [timestamp]; [king] picks domestic or abroad. */
    @GET("v1/api/city/hot")
    suspend fun getHotCityList(@Query("timestamp") timestamp: Long, @Query("king") king: Int): AppResponse<List<HotCityBean>>

    /** The words of a text, each with its weight. */
    @GET
    suspend fun getLexer(@Url url: String): List<Map<String, Any?>>
}
