/*
 * Holds the schedule DAO, which defaults to the one from the shared AppDatabase, and exposes
 * saving a schedule as a cold Flow.
 */
package app.trip.data

import app.report.ScheduleDao
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.ScheduleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow

/**
 * 行程仓库：本地读写与服务端同步。
 */
class ScheduleRepository constructor(
    val mScheduleDao: ScheduleDao = AppDatabase.instance!!.getScheduleDao(),
) {
    /** The schedule DAO, as the sync flows name it. */
    val scheduleDao: ScheduleDao get() = mScheduleDao

    /**
     * 写入行程并同步，结果以 Flow 发出。
     */
    fun syncSchedule(schedule: ScheduleEntity): Flow<Any?> {
        // The same entity fills all three constructor slots. Nothing runs until the Flow is
        // collected, and flowOn moves both the local write and the network call onto the IO
        // dispatcher.
        return flow<Any?> { ScheduleUpdateSyncFlow(this@ScheduleRepository, schedule, schedule, schedule)(this) }.flowOn(Dispatchers.IO)
    }
}
