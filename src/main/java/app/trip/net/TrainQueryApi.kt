package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.remote.Train
import com.seldevex.datasource.remote.bean.AppResponse

interface TrainQueryApi {
    /**
     * The Kotlin parameter names map to the short query keys start and end.
     */
    @GET("v1/api/train/query")
    suspend fun queryTrains(
        @Query("start") departStation: String,
        @Query("end") arrivalStation: String,
        @Query("date") date: String
    ): AppResponse<List<Train>>

    /** The train [trainNo] as the server knows it, looked up with [name] (the search's first field). */
    @GET("v1/api/train/info")
    suspend fun queryTrainInfo(
        @Query("name") name: String,
        @Query("trainNo") trainNo: String
    ): AppResponse<Train>
}
