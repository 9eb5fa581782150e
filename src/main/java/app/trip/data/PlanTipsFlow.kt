/*
 * Builds a cold flow that reports the stored plan tips for a destination and may refresh them from
 * the server. It first reads the tips through repo's DAO, where a missing row or an exception
 * becomes an ApiFailure. A success is emitted at once. A remote fetch by planId follows only under
 * the conditions below, and a successful response goes to repo.saveSchedules. When that returns
 * true, the tips are reread and emitted. A local failure is emitted last, after any refreshed
 * result.
 */
package app.trip.data

import app.trip.net.ApiErrors
import com.blankj.utilcode.util.LogUtils

import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.apiService
import app.trip.net.isFailure
import app.trip.net.toResult
import app.util.AppConfig2 as AppConfig
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.PlanTips
import com.seldevex.datasource.remote.dto.PlanBean
import kotlinx.coroutines.flow.flow
import java.net.ConnectException

fun PlanTipsFlow(
    isForce: Boolean,
    repo: TripPlanRepository,
    destId: Long,
    planId: Long
) = flow<ApiResult<out Any?>> {
    val local = try {
        val tips = repo.tripPlanDao.loadPlanTips(destId)
        if (tips == null) ApiFailure(-1, "查无数据") else ApiSuccess(tips)
    } catch (e: Exception) {
        ApiErrors.fromException(e, "local", 500, "查询数据异常")
    }
    // Fetch remotely only when nothing or no details are stored locally
    val shouldSave = !isForce && UserSession.isLoggedIn() && AppConfig.isCloudEnabled() &&
            (local is ApiFailure || ((local as ApiSuccess).data as PlanTips).notDetails())

    if (local is ApiSuccess) {
        val data = local.data
        if (data is Collection<*> && data.isNotEmpty()) {
            LogUtils.d("--------emit local list---------->")
            emit(local)
        } else {
            LogUtils.d("--------emit local---------->")
            emit(local)
        }
    }
    if (shouldSave) {
        val remote = try {
            apiService().fetchTips(planId).toResult()
        } catch (e: Exception) {
            val msg = if (e is ConnectException) {
                "无法连接服务器"
            } else {
                "网络异常，请稍后再试"
            }
            e.printStackTrace()
            ApiFailure(500, msg)
        }
        LogUtils.d("--------should fetch---------->")
        // A network error or a false save emits nothing more, so the collector keeps only the
        // local result.
        if (remote is ApiSuccess && repo.saveSchedules(remote.data as PlanBean)) {
            LogUtils.d("--------save and query---------->")
            emit(
                try {
                    val tips = repo.tripPlanDao.loadPlanTips(destId)
                    if (tips == null) ApiFailure(-1, "查无数据") else ApiSuccess(tips)
                } catch (e: Exception) {
                    ApiErrors.fromException(e, "local", 500, "查询数据异常")
                }
            )
        }
    }
    if (local.isFailure()) {
        emit(local)
    }
}
