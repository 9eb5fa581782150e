package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripTipsQueryCallable

class TripTipsFetch(val repository: TripTipsRepository,val tipsId: Long){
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
