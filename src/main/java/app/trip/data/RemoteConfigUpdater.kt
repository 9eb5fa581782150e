/*
 * Writes a remote config entity through RemoteConfigWriteTask on the store's DAO database with the
 * transaction flag set, and discards the callable's result.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.report.RemoteConfigWriteTask
import com.seldevex.datasource.local.dao.RemoteConfigEntity

class RemoteConfigUpdater(private val repository: RemoteConfigStore, private val entity: RemoteConfigEntity) {
    suspend fun run(){
        val dao = repository.dao
        CoroutinesRoom.execute(dao.database, true, RemoteConfigWriteTask(dao, entity, 2))
    }
}
