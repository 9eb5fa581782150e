package com.seldevex.datasource.repos

import api.ErrorResult
import api.RemoteApi
import api.ResourceSuccess
import com.seldevex.datasource.ConnectivityChecker
import kotlinx.coroutines.flow.flow
import network.NetworkConnectivity

fun ScheduleRepository.deleteSchedule(
    scheduleId: Long,
    remoteScheduleId: Long = 0L
)=flow<Any> {
    // The remote delete runs before the connectivity check. The local row is removed only if no
    // exception occurs and the user is online and logged in.
    try {
        val response = RemoteApi.scheduleService.deleteSchedule(
            userToken = ConnectivityChecker.userToken(),
            scheduleId = remoteScheduleId
        )
        if (!ConnectivityChecker.isNetworkAvailable() || !NetworkConnectivity.isLoggedIn()) {
            emit(ErrorResult())
            return@flow
        }
        val rows = mScheduleDao.deleteSchedule(scheduleId)
        emit(ResourceSuccess(rows > 0))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ErrorResult())
    }
}
