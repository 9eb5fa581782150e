/*
 * Saves a trip plan locally and then tries to create it on the server, emitting one ApiResult.
 * When the user is logged out or the config is off, only the local insert runs and no sync record
 * is written. A rejected or failed upload queues localPlan for later sync.
 */
package app.trip.data

import app.codec.JsonCodec
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import app.util.AppConfig2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 先在本地保存行程计划，满足上传条件时再上传到服务器；
 * 上传失败或出错时写入离线同步记录。
 */
fun tripPlanUploadSync(
    repository: TripRepository,
    plan: TripPlanEntity,
    remotePlan: TripPlanEntity,
    localPlan: TripPlanEntity,
): Flow<ApiResult<*>> = flow {
    val insertPlan = repository.tripPlanDao().insertTripPlan(plan)
    if (!UserSession.isLoggedIn() || !AppConfig2.isEnabled()) {
        emit(ApiSuccess(insertPlan))
        return@flow
    }
    // This is set just before each emit, so an exception thrown by the collector during emit is
    // rethrown rather than handled as an upload failure.
    var emitting = false
    try {
        val response = ApiHelper.getPlanApi().createPlan(remotePlan)
        if (response.isSuccessful && response.data != null) {
            emitting = true
            emit(ApiSuccess(insertPlan))
        } else {
            // The record holds the plan id, type 4, the action "insert" and localPlan as JSON. It
            // is skipped when AppDatabase.instance is null.
            AppDatabase.instance?.getSyncDataSetDao()?.insertAll(
                listOf(
                    SyncDataSetEntity(
                        localPlan.planId, 4, "insert",
                        JsonCodec.encode(TripPlanEntity.serializer(), localPlan),
                    )
                )
            )
            emitting = true
            // A missing server message becomes an empty string.
            emit(ApiFailure(response.code, response.msg ?: ""))
        }
    } catch (e: Exception) {
        if (emitting) throw e
        e.printStackTrace()
        AppDatabase.instance?.getSyncDataSetDao()?.insertAll(
            listOf(
                SyncDataSetEntity(
                    localPlan.planId, 4, "insert",
                    JsonCodec.encode(TripPlanEntity.serializer(), localPlan),
                )
            )
        )
        // An error raised before any emit is reported with code 500.
        emit(ApiFailure(500, "查询数据异常"))
    }
}
