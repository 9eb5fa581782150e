/*
 * Retrofit endpoints for trip plans: creating, reading, listing, deleting and syncing plans, and
 * saving or deleting the hotel, flight and train entries of a plan. Saves post the entity as a
 * JSON body, and deletes are form posts keyed by id, plus planid for entries. Most calls return a
 * Boolean inside AppResponse.
 */
package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.remote.bean.AppResponse
import com.seldevex.datasource.remote.dto.PlanBean

interface TripPlanApi {

    /**
     * 创建新的行程计划
     */
    @POST("v1/api/plan/create")
    suspend fun createPlan(@Body tips: TripPlanEntity): AppResponse<Boolean>

    /**
     * 获取指定ID的行程计划详情
     *
     * @param id 计划ID
     */
    @GET("v1/api/plan/detail")
    suspend fun getPlanDetail(@Query("id") id: Long): AppResponse<PlanBean>

    /**
     * 保存酒店信息
     *
     * @param hotel 要保存的酒店实体
     */
    @POST("v1/api/plan/hotel")
    suspend fun saveHotel(@Body hotel: ScheduleHotelEntity): AppResponse<Boolean>

    /**
     * 删除指定ID和计划ID的酒店信息
     *
     * @param id 酒店ID
     * @param planId 计划ID
     */
    @FormUrlEncoded
    @POST("v1/api/plan/hotel/delete")
    suspend fun deleteHotel(
        @Field("id") id: Long,
        @Field("planid") planId: Long
    ): AppResponse<Boolean>

    /**
     * Flight and train saves work like saveHotel, each posting one entity as JSON.
     */
    @POST("v1/api/plan/flight")
    suspend fun saveFlight(@Body flight: ScheduleFlightEntity): AppResponse<Boolean>

    @POST("v1/api/plan/train")
    suspend fun saveTrain(@Body train: ScheduleTrainEntity): AppResponse<Boolean>

    /**
     * As in deleteHotel, the plan id goes out under the lower-case form key planid.
     */
    @FormUrlEncoded
    @POST("v1/api/plan/flight/delete")
    suspend fun deleteFlight(
        @Field("id") id: Long,
        @Field("planid") planId: Long
    ): AppResponse<Boolean>

    @FormUrlEncoded
    @POST("v1/api/plan/train/delete")
    suspend fun deleteTrain(
        @Field("id") id: Long,
        @Field("planid") planId: Long
    ): AppResponse<Boolean>

    /**
     * Removes a whole plan by its id alone, with no planid or uid field.
     */
    @FormUrlEncoded
    @POST("v1/api/plan/delete")
    suspend fun deletePlan(@Field("id") id: Long): AppResponse<Boolean>

    /**
     * The sync list is the JSON body, while biz and uid travel as HTTP headers rather than fields.
     */
    @POST("v1/api/plan/sync")
    suspend fun syncPlans(
        @Body data: List<SyncDataSetEntity>,
        @Header("biz") biz: Int,
        @Header("uid") uid: String
    ): AppResponse<Boolean>

    /**
     * Returns the plans of the given uid as TripPlanEntity rows.
     */
    @GET("v1/api/plan/list")
    suspend fun listPlans(@Query("uid") uid: String): AppResponse<List<TripPlanEntity>>

    /** The same request as [getPlanDetail]: a plan with its places, flights, trains and hotels. */
    @GET("v1/api/plan/detail")
    suspend fun fetchTips(@Query("id") planId: Long): AppResponse<PlanBean>
}
