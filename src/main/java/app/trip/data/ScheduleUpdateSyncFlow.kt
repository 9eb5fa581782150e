/*
 * Saves a schedule locally, then tries to push it to the server and emits one result into the
 * collector. The local write always runs first, and its return value is what a success carries.
 * When the user is not logged in or sync is not allowed, the flow stops after that write. If the
 * server rejects the update or the call throws, the entity is serialized to JSON and stored as an
 * "update" record in the sync data set table before an ApiFailure is emitted.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.report.ScheduleDaoImpl
import app.report.ScheduleWriteCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.ScheduleEntity
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import app.util.AppConfig2

// 先写入本地行程，再尝试同步到服务端；同步失败时把行程记入待同步数据。
internal class ScheduleUpdateSyncFlow(
    private val repository: app.trip.data.ScheduleRepository,
    private val song: ScheduleEntity,
    private val name: ScheduleEntity,
    private val description: ScheduleEntity,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val dao = repository.mScheduleDao as ScheduleDaoImpl
        val insertCoroutine =
        ScheduleWriteCallable(dao, song, 1)
        // The true flag runs the write inside a Room transaction; t1 is its return value and is
        // reported on every success path.
        val t1 = CoroutinesRoom.execute(
            dao.database,
            true,
            insertCoroutine,
        )
        // 不满足同步条件时只保留本地结果
        if (!UserSession.isLoggedIn() || !AppConfig2.isSyncAllowed()) {
            collector.emit(ApiSuccess(t1))
            return
        }
        // Set just before each emit, so the catch block rethrows failures coming from the
        // collector instead of storing the schedule a second time and emitting again.
        var emitting = false
        try {
            val response = ApiHelper.scheduleApi.value.updateSchedule(name)
            val value = response.data
            // A successful response with null data counts as a failure and is stored for sync like
            // a rejected one.
            if (response.isSuccessful && value != null) {
                emitting = true
                collector.emit(ApiSuccess(t1))
                return
            }
            val scheduleId = description.scheduleId
            val syncData = ArrayList<SyncDataSetEntity>()
            val str2 = Json.encodeToString(ScheduleEntity.serializer(), description)
            // The record holds the schedule id, 10, the action "update" and the JSON body. If the
            // database or sync DAO is null, storing is skipped, but the failure is still emitted.
            syncData.add(SyncDataSetEntity(scheduleId, 10, "update", str2))
            val database = AppDatabase.instance
            if (database != null) {
                val syncDao = database.getSyncDataSetDao()
                if (syncDao != null) {
                    syncDao.insertAll(syncData)
                }
            }
            emitting = true
            // A null server message is sent as an empty string alongside the response code.
            collector.emit(ApiFailure(response.code, response.msg ?: ""))
            return
        } catch (e: Exception) {
            // Any exception inside the try, other than one raised while emitting, queues the same
            // update entry and reports code 500.
            if (emitting) throw e
            e.printStackTrace()
            val scheduleId = description.scheduleId
            val syncData = ArrayList<SyncDataSetEntity>()
            val str2 = Json.encodeToString(ScheduleEntity.serializer(), description)
            syncData.add(SyncDataSetEntity(scheduleId, 10, "update", str2))
            val database = AppDatabase.instance
            if (database != null) {
                val syncDao = database.getSyncDataSetDao()
                if (syncDao != null) {
                    syncDao.insertAll(syncData)
                }
            }
            // Every exception is reported with code 500, whatever its cause.
            collector.emit(ApiFailure(500, "查询数据异常"))
            return
        }
    }
}
