/*
 * Wraps saveAndUpdate in a flow that writes locally first, then posts the saved entity to the
 * server if sync is enabled and the device is connected. A refused or empty response emits
 * ApiFailure(500, …) while the local write stays. Offline or with sync off, the local entity is
 * emitted as a success. Exceptions from saveAndUpdate itself are not caught here.
 */
package com.seldevex.datasource.repos

import com.seldevex.datasource.local.entities.RoadBookRoute
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import api.RoadBookApi
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.RoadBookEntity
import kotlinx.coroutines.flow.flow
import com.blankj.utilcode.util.NetworkUtils

internal fun saveAndUpdateRoadBookBoundResource(
    this_: RoadBookRepository,
    entity: RoadBookEntity?,
    coverUrl: String,
    title: String,
    route: List<RoadBookRoute>
) = flow<ApiResult<RoadBookEntity>> {

    // This runs on every collection; collecting twice with a null entity inserts two road books.
    val saveUpdateResult = this_.saveAndUpdate(entity, coverUrl, title, route)
    if (ConnectivityChecker.isSyncEnabled()) {
        if (NetworkUtils.isConnected()) {
            var emitting = false
            try {
                val response = RoadBookApi.api.saveRoadBook(saveUpdateResult)
                if (!response.isSuccess() || response.data == null) {
                    emitting = true
                    emit(ApiFailure(500, "查询数据异常"))
                } else {
                    emitting = true
                    emit(ApiSuccess(saveUpdateResult))
                }
            } catch (throwable: Exception) {
                // An exception raised while emitting comes from the collector and is rethrown;
                // emitting again there would break flow exception transparency.
                if (emitting) throw throwable
                throwable.printStackTrace()
                emit(ApiFailure(500, "查询数据异常"))
            }
        } else {
            emit(ApiSuccess(saveUpdateResult))
        }
    } else {
        emit(ApiSuccess(saveUpdateResult))
    }
}
