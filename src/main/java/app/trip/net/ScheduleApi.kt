/*
 * Schedule endpoints. Save and update send a ScheduleEntity as the JSON body, sync posts a list of
 * sync records with the user id in a uid header, and delete is a form post of uid and scheduleId.
 * Each call answers with a Boolean.
 */
package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.remote.bean.AppResponse

interface ScheduleApi {
    @POST("v1/api/schedule/save")
    suspend fun saveSchedule(@Body scheduleEntity: ScheduleEntity): AppResponse<Boolean>

    @POST("v1/api/schedule/update")
    suspend fun updateSchedule(@Body scheduleEntity: ScheduleEntity): AppResponse<Boolean>

    @POST("v1/api/schedule/sync")
    suspend fun syncSchedules(
        @Body bookmarks: List<SyncDataSetEntity>,
        @Header("uid") uid: String
    ): AppResponse<Boolean>

    @FormUrlEncoded
    @POST("v1/api/schedule/delete")
    suspend fun deleteSchedule(
        @Field("uid") uid: String,
        @Field("scheduleId") scheduleId: Long
    ): AppResponse<Boolean>
}
