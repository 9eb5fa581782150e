package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.remote.ItineraryBean
import com.seldevex.datasource.remote.HomeData
import com.seldevex.datasource.remote.bean.AppResponse

interface ItineraryApi {
    /**
     * uid and atTime go in the query string; atTime is sent as a plain number.
     */
    @GET("v1/api/home/itinerary")
    suspend fun fetchItinerary(
        @Query("uid") uid: String,
        @Query("atTime") atTime: Long
    ): AppResponse<ItineraryBean>

    /** The days (yyyy-MM-dd) between startDate and endDate (ms) that hold something of the user's: the home calendar's marks. */
    @GET("v1/api/home/calendar")
    suspend fun fetchCalendar(
        @Query("uid") uid: String,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long
    ): AppResponse<List<String>>

    /** The plans and trips (with their cities) of the home page changed after lastPlanTime and lastTripTime (creation times, ms). */
    @GET("v1/api/home/data")
    suspend fun fetchHomeData(
        @Query("uid") uid: String,
        @Query("lastPlanTime") lastPlanTime: Long,
        @Query("lastTripTime") lastTripTime: Long
    ): AppResponse<HomeData>
}
