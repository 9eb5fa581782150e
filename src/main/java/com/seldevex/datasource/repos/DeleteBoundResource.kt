package com.seldevex.datasource.repos

import androidx.room.CoroutinesRoom
import api.ErrorResult
import api.Resource
import api.ResourceSuccess
import api.RoadBookApi
import callable.CityInsertCallable
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.RoadBookEntity
import kotlinx.coroutines.flow.flow
import util.NetworkConnectivity

internal fun deleteBoundResource(
    this_: RoadBookRepository,
    remoteDeleteResult: RoadBookEntity,
    localDeleteResult: RoadBookEntity
) = flow<Resource<Unit>> {
    try {
        // The remote delete runs first and unconditionally; if it throws, the catch emits
        // ErrorResult and the local row stays.
        RoadBookApi.api.deleteRoadBook(remoteDeleteResult.uid, remoteDeleteResult.bookId)
        // The local row is removed only when sync is enabled and the network is up; otherwise
        // ErrorResult is emitted after the remote call already returned.
        if (ConnectivityChecker.isSyncEnabled()) {
            if (NetworkConnectivity.isAvailable()) {
                localDeleteResult.also {
                    // mode 24 deletes the local row by bookId
                    CoroutinesRoom.execute(
                        this_.roadBookDao.db,
                        true,
                        CityInsertCallable(this_.roadBookDao, localDeleteResult.bookId, 24)
                    )
                }
                emit(ResourceSuccess(Unit))
            } else {
                emit(ErrorResult())
                return@flow
            }
        } else {
            emit(ErrorResult())
            return@flow
        }
    } catch (throwable: Exception) {
        throwable.printStackTrace()
        emit(ErrorResult())
        return@flow
    }
}
