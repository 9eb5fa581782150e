/*
 * Records a schedule edit in the local DAO, then sends it to the remote schedule service and emits
 * one result. When the remote write fails, the edited entity is queued as a JSON update sync
 * record; mScheduleDao also serves the extension functions in this package.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiFailure
import api.RemoteApi
import app.trip.net.ApiSuccess
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.ScheduleEntity
import app.report.ScheduleDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import com.blankj.utilcode.util.NetworkUtils

/**
 * The default argument reads AppDatabase.instance with !!, so constructing without a DAO throws
 * unless the database was initialised first.
 */
class ScheduleRepository(
    val mScheduleDao: ScheduleDao = AppDatabase.instance!!.getScheduleDao(),
) {


    /**
     * The local row is updated first and kept whatever the remote call returns. The flow emits the
     * row count on success, or an ApiFailure.
     */
    fun updateSchedule(entity: ScheduleEntity): Flow<Any> = flowOnIo(flow<Any> {
        val rows = mScheduleDao.update(entity)
        // Offline, the local row count is reported as success and no sync record is queued.
        if (!ConnectivityChecker.isNetworkAvailable() || !NetworkUtils.isConnected()) {
            emit(ApiSuccess(rows))
            return@flow
        }
        // Set just before each emit so the catch rethrows errors raised downstream during emission
        // instead of emitting a second value, which Flow's exception transparency forbids.
        var emitting = false
        try {
            val response = RemoteApi.scheduleService.updateSchedule(entity)
            // A successful status with null data still counts as failure.
            if (!response.isSuccessful || response.data == null) {
                // Record the change so it can be synced later
                val syncList = ArrayList<SyncDataSetEntity>()
                syncList.add(
                    SyncDataSetEntity(
                        entity.scheduleId,
                        10,
                        "update",
                        Json.encodeToString(ScheduleEntity.serializer(), entity)
                    )
                )
                AppDatabase.instance?.getSyncDataSetDao()?.insertAll(syncList)
                emitting = true
                emit(ApiFailure(response.code, response.msg ?: ""))
                return@flow
            }

            emitting = true
            emit(ApiSuccess(rows))
        } catch (e: Exception) {
            if (emitting) throw e
            e.printStackTrace()
            // Record the change so it can be synced later
            val syncList = ArrayList<SyncDataSetEntity>()
            syncList.add(
                SyncDataSetEntity(
                    entity.scheduleId,
                    10,
                    "update",
                    Json.encodeToString(ScheduleEntity.serializer(), entity)
                )
            )
            AppDatabase.instance?.getSyncDataSetDao()?.insertAll(syncList)
            emit(ApiFailure(500, "查询数据异常"))
        }
    })


}
