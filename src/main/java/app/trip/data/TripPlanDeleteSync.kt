/*
 * Deletes a trip plan on the server and then locally once the server confirms it, emitting exactly
 * one ApiResult.
 */
package app.trip.data

import com.blankj.utilcode.util.FileUtils

import app.util.AppConfig2
import util.AppPaths
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripPlanEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * 在服务器上删除行程计划，成功后删除本地记录并清理 http_cache 目录。
 */
fun tripPlanDeleteSync(
    plan: TripPlanEntity,
    repository: TripRepository,
    localPlan: TripPlanEntity,
): Flow<ApiResult<*>> = flow {
    val result: ApiResult<*> = try {
        // The server request goes out before the login and config checks, so it is sent even when
        // those checks then fail.
        val response = ApiHelper.getPlanApi().deletePlan(plan.planId)
        // Only data equal to true counts as confirmation, and any other outcome leaves the local
        // record in place.
        if (UserSession.isLoggedIn() && AppConfig2.isEnabled() && response.isSuccessful && response.data == true) {
            repository.tripPlanDao().deleteTripPlan(localPlan)
            val cacheFile = File(AppPaths.cacheDir(), "http_cache")
            if (cacheFile.exists()) FileUtils.delete(cacheFile)
            ApiSuccess(Unit)
        } else {
            ApiFailure()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ApiFailure()
    }
    emit(result)
}
