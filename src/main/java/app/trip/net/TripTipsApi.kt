package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import com.seldevex.datasource.remote.bean.AppResponse

interface TripTipsApi {

    /**
     * 同步行程数据
     * @param data 待同步的数据集合
     * @param biz 业务标识类型
     * @param uid 用户ID
     */
    @POST("v1/api/tips/sync")
    suspend fun syncTips(
        @Body data: List<SyncDataSetEntity>,
        @Header("biz") biz: Int,
        @Header("uid") uid: String
    ): AppResponse<Boolean>

    /**
     * 获取指定用户的行程列表
     * @param uid 用户ID
     * @return 用户的行程列表
     */
    @GET("v1/api/tips/list")
    suspend fun listTips(@Query("uid") uid: String): AppResponse<List<TripWithDestinationCity>>

    /**
     * 根据时间获取新的行程列表
     * @param uid 用户ID
     * @param lastTime 时间戳
     * @return 新的行程列表
     */
    @GET("v1/api/tips/list/new")
    suspend fun listNewTips(
        @Query("uid") uid: String, 
        @Query("lastTime") lastTime: Long
    ): AppResponse<List<TripWithDestinationCity>>

    /**
     * 根据行程ID获取该行程下的所有内容
     * @param tipsId 行程ID
     * @return 行程内容列表
     */
    @GET("v1/api/tips/content/list")
    suspend fun listTipContents(@Query("tips_id") tipsId: Long): AppResponse<List<ScheduleDestEntity>>

    /**
     * 创建新的行程
     * @param tips 包含目的地城市信息的行程实体
     */
    @POST("v1/api/tips/create")
    suspend fun createTip(@Body tips: TripWithDestinationCity): AppResponse<Boolean>

    /**
     * 根据行程ID和用户ID归档指定行程
     * @param id 行程ID
     * @param uid 用户ID
     */
    @POST("v1/api/tips/archive")
    @FormUrlEncoded
    suspend fun archiveTip(
        @Field("tips_id") id: Long,
        @Field("uid") uid: String
    ): AppResponse<Boolean>

    /**
     * 创建行程内容
     * @param content 行程内容列表
     */
    @POST("v1/api/tips/content/create")
    suspend fun createTipContent(@Body content: List<ScheduleDestEntity>): AppResponse<Boolean>

    /**
     * 更新行程内容
     * @param content 行程内容列表
     */
    @POST("v1/api/tips/content/update")
    suspend fun updateTipContent(@Body content: List<ScheduleDestEntity>): AppResponse<Boolean>

    /**
     * 根据行程ID和用户ID删除指定行程
     * @param id 行程ID
     * @param uid 用户ID
     */
    @FormUrlEncoded
    @POST("v1/api/tips/delete")
    suspend fun deleteTip(
        @Field("tips_id") id: Long,
        @Field("uid") uid: String
    ): AppResponse<Boolean>

    /**
     * 根据内容ID删除指定的行程内容
     * @param id 内容ID
     */
    @FormUrlEncoded
    @POST("v1/api/tips/content/delete")
    suspend fun deleteTipContent(@Field("id") id: Long): AppResponse<Boolean>
}
