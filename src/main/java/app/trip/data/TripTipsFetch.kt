package app.trip.data

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripTipsQueryCallable

class TripTipsFetch(val repository: TripTipsRepository,val tipsId: Long) : suspend (CoroutineScope) -> Any? {
    /** The form the callers that run it as a coroutine block build it in; the continuation is not used. */
    constructor(completion: Continuation<*>?, repository: TripTipsRepository, tipsId: Long) : this(repository, tipsId)

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run():Any?{
        val tipsDao = repository.tipsDao
        val query = RoomSQLiteQuery.acquire("select * from t_trip_tips where tips_id=?", 1)
        query.bindLong(1, tipsId)
        val signal = androidx.room.util.createCancellationSignal()
        // Runs in a transaction. The cancellation signal lets Room cancel the query when the
        // calling coroutine is cancelled.
        return CoroutinesRoom.execute(tipsDao.database, true, signal, TripTipsQueryCallable(tipsDao, query, 4))
    }
}
