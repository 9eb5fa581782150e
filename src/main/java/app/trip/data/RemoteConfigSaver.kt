/*
 * Registers a cloud config and stores it. A zero timestamp inserts a new entity, and any other
 * timestamp loads the stored entity, swaps in the config and updates it on the IO dispatcher.
 * Registration happens before any database work, so it takes effect even if the write fails.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.RemoteConfigWriteTask
import app.cloud.CloudConfigRegistry
import app.cloud.OssClientHolder
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigSaver(
    private val timestamp: Long,
    private val config: CloudConfig,
    private val channel: String,
    private val remoteRepository: RemoteConfigStore,
) {
    suspend fun save(): Any? {
        // The saved config is used at once (the registry is otherwise filled at start), a WebDAV one by a new client.
        CloudConfigRegistry.registerConfigs(listOf(config))
        // Clears the held STS client when configFlag is 3.
        if (config.configFlag == 3) OssClientHolder.stsClient = null
        // A zero timestamp means a new entry is inserted.
        if (timestamp == 0L) {
            val entity = RemoteConfigEntity(timestamp, config, "0", 0L, channel)
            val dao = remoteRepository.dao
            if (remoteRepository.hasRecords()) {
                // Mark the new entry only if no entry is marked yet
                val query = RoomSQLiteQuery.acquire("select count(*) from t_remote_config where ext1='1'", 0)
                val database = dao.database
                // This count is a blocking query, and Room rejects it inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val cursor = androidx.room.util.query(database, query, false, null)
                val count = try {
                    // An empty cursor counts as zero marked entries.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    // The finally block closes the cursor and releases the pooled query even when
                    // reading fails.
                    cursor.close()
                    query.release()
                }
                if (count < 1) entity.ext1 = "1"
            } else {
                // The first entry ever stored is always marked.
                entity.ext1 = "1"
            }
            return CoroutinesRoom.execute(dao.database, true, RemoteConfigWriteTask(dao, entity, 0))
        } else {
            val entity = withContext(Dispatchers.IO) {
                // A result that is not a RemoteConfigEntity makes this cast throw.
                RemoteConfigQueryCoroutine(remoteRepository, timestamp)() as RemoteConfigEntity
            }
            entity.configs = config
            withContext(Dispatchers.IO) {
                RemoteConfigUpdater(remoteRepository, entity).run()
            }
        }
        return Unit
    }
}
