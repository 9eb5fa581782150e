package com.seldevex.datasource.repos

import androidx.room.CoroutinesRoom
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import api.RoadBookApi
import app.entity.RoadBookCallable as CityInsertCallable
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.RoadBookEntity
import kotlinx.coroutines.flow.flow
import com.blankj.utilcode.util.NetworkUtils

internal fun deleteBoundResource(
    this_: RoadBookRepository,
    remoteDeleteResult: RoadBookEntity,
    localDeleteResult: RoadBookEntity
) = flow<ApiResult<Unit>> {
    var emitting = false
    try {
        // The local row is removed only when sync is enabled and the network is up; otherwise
        // ApiFailure is emitted and the server is not asked. A delete that throws or that the server
        // refuses ends as ApiFailure too, and the local row stays.
        if (ConnectivityChecker.isSyncEnabled()) {
            if (NetworkUtils.isConnected()) {
                val response = RoadBookApi.api.deleteRoadBook(remoteDeleteResult.uid, remoteDeleteResult.bookId)
                if (!response.isSuccessful || response.data == null) {
                    emitting = true
                    emit(ApiFailure())
                    return@flow
                }
                localDeleteResult.also {
                    // mode 24 deletes the local row by bookId
                    CoroutinesRoom.execute(
                        this_.roadBookDao.db,
                        true,
                        CityInsertCallable(this_.roadBookDao, localDeleteResult.bookId, 24)
                    )
                }
                emitting = true
                emit(ApiSuccess(Unit))
            } else {
                emitting = true
                emit(ApiFailure())
                return@flow
            }
        } else {
            emitting = true
            emit(ApiFailure())
            return@flow
        }
    } catch (throwable: Exception) {
        if (emitting) throw throwable
        throwable.printStackTrace()
        emit(ApiFailure())
        return@flow
    }
}
