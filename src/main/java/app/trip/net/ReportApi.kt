package app.trip.net

import com.seldevex.datasource.remote.ReportData
import com.seldevex.datasource.remote.bean.AppResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The user's figures kept by the server (plans, places, cities, days, bookmarks by source, top cities). */
interface ReportApi {
    @GET("v1/api/user/report")
    suspend fun getReport(@Query("uid") uid: String): AppResponse<ReportData>
}
