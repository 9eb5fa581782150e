/*
 * Runs a TripStatementExecutor for the given timestamp in a Room transaction on the remote-config
 * DAO, and returns whatever it produces.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.backup.TripStatementExecutor

class RemoteConfigCountQuery(
    private val dao: RemoteConfigStore,
    private val timestamp: Long,
) {
    suspend fun query(): Any? {
        val remoteDao = dao.dao
        return CoroutinesRoom.execute(remoteDao.database, true, TripStatementExecutor(remoteDao, timestamp, 3))
    }
}
