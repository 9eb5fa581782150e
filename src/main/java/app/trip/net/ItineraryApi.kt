package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.remote.ItineraryBean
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
}
