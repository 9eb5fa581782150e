/*
 * Saves edited schedule rows locally, then pushes them remotely when online. Offline, the input
 * list is emitted as a success with no remote call. Online, a successful response with non-null
 * data emits the same input list; any other outcome ends in a thrown NullPointerException, so the
 * collector gets no error result.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiSuccess
import app.trip.net.ApiResult
import com.blankj.utilcode.util.NetworkUtils
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlinx.coroutines.flow.FlowCollector
import api.ApiClient

internal suspend fun TripTipsRepository.updateRecordFlow(
    collector: FlowCollector<ApiResult<List<ScheduleDestEntity>>>,
    list: List<ScheduleDestEntity>,
) {
    // The local update runs first and unconditionally, so local rows change even if the remote
    // step later throws.
    getTripTipsDataSource().updateLocal(list = list)
    if (!ConnectivityChecker.isOnline() || !NetworkUtils.isConnected()) {
        collector.emit(ApiSuccess(list))
        return
    }

    // The throw in the else branch is itself an Exception, so it lands in the catch below, which
    // prints it and throws a new NullPointerException.
    try {
        val remote = ApiClient.getService().updateRemote(list)
        if (remote.isSuccessful && remote.data != null) {
            collector.emit(ApiSuccess(list))
        } else {
            // no usable remote result: ends in a NullPointerException
            list.first().contentId
            ArrayList<Any>()
            Json.serializersModule.serializer<ScheduleDestEntity>()
            throw NullPointerException()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // With an empty list, first() throws NoSuchElementException here before the
        // NullPointerException is reached.
        list.first().contentId
        ArrayList<Any>()
        Json.serializersModule.serializer<ScheduleDestEntity>()
        throw NullPointerException()
    }
}
