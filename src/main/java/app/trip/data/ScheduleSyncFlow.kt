/*
 * Builds a cold flow that saves a schedule locally and, when the user is logged in and sync is
 * allowed, sends a schedule to the server. The flow emits exactly one ApiSuccess or ApiFailure. On
 * a failed or throwing server call, the release entity is queued in the sync-data table as an
 * insert record. Three entities are taken: local is stored, upload is sent and release is queued.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.ScheduleEntity
import app.report.ScheduleWriteCallable
import app.report.ScheduleDaoImpl
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import app.util.AppConfig2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

/**
 * 行程项流，用于插入行程项并同步到服务器。
 */
class ScheduleSyncFlow(
    private val local: ScheduleEntity,
    private val syncScope: ScheduleRepository,
    private val upload: ScheduleEntity,
    private val release: ScheduleEntity,
) {
    fun sync(): Flow<*> = flow {
        // 如果scheduleId为0，则生成一个新的ID
        if (local.scheduleId == 0L) {
            // The new ID is written back into local before the insert, so the stored row carries
            // it.
            local.scheduleId = UserSession.getRepository().generateId(10)
        }

        // 插入行程项
        val scheduleDao = syncScope.scheduleDao as ScheduleDaoImpl
        val insertedId = CoroutinesRoom.execute(scheduleDao.db, true, ScheduleWriteCallable(scheduleDao, local, 0))
        if (UserSession.isLoggedIn() && AppConfig2.canSync()) {
            val outcome = try {
                // 更新行程项
                val result = ApiHelper.scheduleApi.value.updateSchedule(upload)
                val response = result.data
                // A successful response with null data still counts as a failure and is queued.
                if (result.isSuccessful && response != null) {
                    ApiSuccess(insertedId)
                } else {
                    enqueueSync()
                    ApiFailure(result.code, result.msg ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                enqueueSync()
                ApiFailure(500, "查询数据异常")
            }
            emit(outcome)
        } else {
            // When offline or sync is disabled, the local insert alone counts as success.
            emit(ApiSuccess(insertedId))
        }
    }

    /**
     * 同步入队
     */
    private suspend fun enqueueSync() {
        val dataSets = mutableListOf<SyncDataSetEntity>()
        dataSets.add(SyncDataSetEntity(release.scheduleId, 10, "insert", Json.Default.encodeToString(ScheduleEntity.serializer(), release)))
        AppDatabase.instance?.getSyncDataSetDao()?.insertAll(dataSets)
    }
}
