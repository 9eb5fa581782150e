/*
 * Creates a schedule locally, assigning a generated id when none is set, then posts it to the
 * remote service; failed remote attempts are queued as insert sync records holding the entity's
 * JSON.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiFailure
import api.RemoteApi
import app.trip.net.ApiSuccess
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.ScheduleEntity
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import com.blankj.utilcode.util.NetworkUtils

fun ScheduleRepository.createSchedule(
    entity: ScheduleEntity
)=flowOnIo(flow<Any> {
    // A scheduleId of 0 marks an unset id; the generated one is written into the caller's entity,
    // so the same id reaches the DAO, the server and the sync record.
    if (entity.scheduleId == 0L) {
        entity.scheduleId = ConnectivityChecker.idGenerator().next(10)
    }
    // Every success path emits this save result, not anything taken from the server response.
    val cacheId = mScheduleDao.save(entity)
    if (!ConnectivityChecker.isNetworkAvailable() || !NetworkUtils.isConnected()) {
        emit(ApiSuccess(cacheId))
        return@flow
    }
    var emitting = false
    try {
        val response = RemoteApi.scheduleService.createSchedule(entity)
        if (!response.isSuccessful || response.data == null) {
            // Record the change so it can be synced later
            val syncList = ArrayList<SyncDataSetEntity>()
            syncList.add(
                SyncDataSetEntity(
                    entity.scheduleId,
                    10,
                    "insert",
                    Json.encodeToString(ScheduleEntity.serializer(), entity)
                )
            )
            AppDatabase.instance?.getSyncDataSetDao()?.insertAll(syncList)
            emitting = true
            emit(ApiFailure(response.code, response.msg ?: ""))
            return@flow
        }
        emitting = true
        emit(ApiSuccess(cacheId))
    } catch (e: Exception) {
        // Exceptions raised after emitting began come from downstream and are rethrown rather than
        // answered with a second emission.
        if (emitting) throw e
        e.printStackTrace()
        // Record the change so it can be synced later
        val syncList = ArrayList<SyncDataSetEntity>()
        syncList.add(
            SyncDataSetEntity(
                entity.scheduleId,
                10,
                "insert",
                Json.encodeToString(ScheduleEntity.serializer(), entity)
            )
        )
        AppDatabase.instance?.getSyncDataSetDao()?.insertAll(syncList)
        emit(ApiFailure(500, "查询数据异常"))
    }
})
