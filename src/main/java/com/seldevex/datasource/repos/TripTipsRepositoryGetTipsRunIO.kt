/*
 * Loads the trip tips row whose tips_id matches the given id. It runs a raw Room query inside a
 * transaction, with a cancellation signal, and returns the result untyped.
 */
package com.seldevex.datasource.repos

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripTipsQueryCallable as TipsQueryCallable
import kotlinx.coroutines.CoroutineScope

internal class TripTipsRepositoryGetTipsRunIO(
    private val repository: TripTipsRepository,
    private val id: Long,
) {
    suspend fun CoroutineScope.invokeSuspend(): Any? {
        val dao = repository.tripTipsDataSource
        // The query has one placeholder, which is bound to the id as a long before it runs.
        val query = RoomSQLiteQuery.acquire("select * from t_trip_tips where tips_id=?", 1)
        query.bindLong(1, id)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, true, signal, TipsQueryCallable(dao, query, 5))
    }
}
