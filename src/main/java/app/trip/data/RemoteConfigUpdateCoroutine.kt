/*
 * Writes one remote config entity through Room inside a transaction on the DAO's database,
 * suspending until the write task finishes.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.report.RemoteConfigWriteTask
import com.seldevex.datasource.local.dao.RemoteConfigEntity

class RemoteConfigUpdateCoroutine(
    private val store: RemoteConfigStore,
    private val config: RemoteConfigEntity
) {
    suspend operator fun invoke() {
        val dao = store.dao
        CoroutinesRoom.execute(dao.database, true, RemoteConfigWriteTask(dao, config, 1))
    }
}
