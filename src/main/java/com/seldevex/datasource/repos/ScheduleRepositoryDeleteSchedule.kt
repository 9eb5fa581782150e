/*
 * Deletes a schedule on the server first and removes the local row only when the server accepted
 * the delete, emitting whether any row was removed.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiFailure
import api.RemoteApi
import app.trip.net.ApiSuccess
import com.seldevex.datasource.ConnectivityChecker
import kotlinx.coroutines.flow.flow
import com.blankj.utilcode.util.NetworkUtils

fun ScheduleRepository.deleteSchedule(
    scheduleId: Long,
    remoteScheduleId: Long = 0L
)=flow<Any> {
    var emitting = false
    try {
        // The server is addressed by remoteScheduleId, which defaults to 0, while the local delete
        // uses scheduleId.
        val response = RemoteApi.scheduleService.deleteSchedule(
            userToken = ConnectivityChecker.userToken(),
            scheduleId = remoteScheduleId
        )
        // A delete the server refuses fails too, and the local row stays.
        if (!ConnectivityChecker.isNetworkAvailable() || !NetworkUtils.isConnected() || !response.isSuccessful || response.data == null) {
            emitting = true
            emit(ApiFailure())
            return@flow
        }
        val rows = mScheduleDao.deleteByScheduleId(scheduleId)
        emitting = true
        // ApiSuccess carries true when at least one local row was deleted.
        emit(ApiSuccess(rows > 0))
    } catch (e: Exception) {
        if (emitting) throw e
        e.printStackTrace()
        emit(ApiFailure())
    }
}
