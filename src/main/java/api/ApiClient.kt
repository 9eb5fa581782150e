package api

import app.trip.net.AuthService
import app.trip.net.UserApi
import app.trip.net.createApi
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import com.seldevex.datasource.remote.bean.AppResponse
import retrofit2.http.*

/** The trip-guide endpoints as the repositories call them. */
interface TipsService {
    /** Uploads a new guide with its destination cities. */
    @POST("v1/api/tips/create")
    suspend fun uploadTripTips(@Body tips: TripWithDestinationCity): AppResponse<Boolean>

    /** Deletes a guide of the signed-in user, who is known by the token. */
    @FormUrlEncoded
    @POST("v1/api/tips/delete")
    suspend fun deleteTripTips(@Field("tips_id") id: Long, @Header("token") token: String): AppResponse<Boolean>

    /** The user's guides created after [lastTime]. */
    @GET("v1/api/tips/list/new")
    suspend fun fetchTrips(@Query("uid") uid: String, @Query("lastTime") lastTime: Long): AppResponse<List<TripWithDestinationCity>>

    /** The places of a guide. */
    @GET("v1/api/tips/content/list")
    suspend fun fetchTipsByTripId(@Query("tips_id") tipsId: Long): AppResponse<List<ScheduleDestEntity>>

    @POST("v1/api/tips/content/update")
    suspend fun updateRemote(@Body content: List<ScheduleDestEntity>): AppResponse<Boolean>

    @POST("v1/api/tips/content/update")
    suspend fun updateRecords(@Body content: List<ScheduleDestEntity>): AppResponse<Boolean>
}

/**
 * The server APIs, made from the shared Retrofit instance when first used; [refresh] drops them so
 * that the next call makes them again.
 */
object ApiClient {
    @Volatile
    private var tips: TipsService? = null

    fun getService(): TipsService = tips ?: createApi(TipsService::class.java).also { tips = it }

    fun service(): TipsService = getService()

    fun scheduleService(): TipsService = getService()

    fun remoteScheduleService(): TipsService = getService()

    fun get(): UserApi = AuthService.api.value

    inline fun <reified T> create(): T = createApi(T::class.java)

    fun refresh() {
        tips = null
    }
}
