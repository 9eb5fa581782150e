/*
 * Looks up one remote config row by id through Room, running the query on the DAO's database with
 * a cancellation signal so that coroutine cancellation can stop it.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.RemoteConfigQuery

class RemoteConfigQueryCoroutine(
    private val store: RemoteConfigStore,
    private val id: Long
) {
    suspend operator fun invoke(): Any? {
        val dao = store.dao
        val query = RoomSQLiteQuery.acquire("select * from t_remote_config where id=?", 1).also {
            it.bindLong(1, id)
        }
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, RemoteConfigQuery(dao, query, 1))
    }
}
