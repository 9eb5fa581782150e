package api

import app.trip.net.createApi
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.remote.bean.AppResponse
import retrofit2.http.*

/** The schedule endpoints (app/trip/net/ScheduleApi) as the schedule repository calls them. */
interface RemoteScheduleApi {
    @POST("v1/api/schedule/save")
    suspend fun createSchedule(@Body scheduleEntity: ScheduleEntity): AppResponse<Boolean>

    @POST("v1/api/schedule/update")
    suspend fun updateSchedule(@Body scheduleEntity: ScheduleEntity): AppResponse<Boolean>

    /** Deletes a schedule of the signed-in user, who is known by the token. */
    @FormUrlEncoded
    @POST("v1/api/schedule/delete")
    suspend fun deleteSchedule(
        @Header("token") userToken: String,
        @Field("scheduleId") scheduleId: Long
    ): AppResponse<Boolean>
}

/** The server APIs the datasource repositories call, made when first used. */
object RemoteApi {
    val scheduleService: RemoteScheduleApi by lazy { createApi(RemoteScheduleApi::class.java) }
}
