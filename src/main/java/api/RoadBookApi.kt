package api

import app.trip.net.createApi
import com.seldevex.datasource.local.entities.RoadBookEntity
import com.seldevex.datasource.remote.bean.AppResponse
import retrofit2.http.*

/** The server's road books. */
interface RoadBookService {
    @POST("v1/api/road/save")
    suspend fun saveRoadBook(@Body roadBook: RoadBookEntity): AppResponse<Boolean>

    @FormUrlEncoded
    @POST("v1/api/road/delete")
    suspend fun deleteRoadBook(@Field("uid") uid: String, @Field("bookId") bookId: String): AppResponse<Boolean>

    /** A page of road books: [startRows] on, changed since [updateAt]; [isRefresh] asks for the newest. */
    @GET("v1/api/road/list")
    suspend fun getRoadBookList(
        @Query("fromTime") fromTime: String,
        @Query("updateAt") updateAt: Long,
        @Query("startRows") startRows: Int,
        @Query("isRefresh") isRefresh: Boolean
    ): AppResponse<List<RoadBookEntity>>
}

/** The road-book API; every instance and [api] go through the one made from the shared Retrofit instance. */
class RoadBookApi : RoadBookService by api {
    companion object {
        val api: RoadBookService by lazy { createApi(RoadBookService::class.java) }
    }
}
