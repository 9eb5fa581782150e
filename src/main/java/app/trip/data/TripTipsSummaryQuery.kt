/*
 * Runs a per-day summary query for one guide that joins its tips row with its destination cities
 * and schedule destinations, and returns the callable's untyped result. It can be called directly
 * or run as a coroutine block.
 */
package app.trip.data

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripTipsQueryCallable

class TripTipsSummaryQuery(private val repository: TripTipsRepository, private val tipsId: Long) : suspend (CoroutineScope) -> Any? {
    /** The form the callers that run it as a coroutine block build it in; the continuation is not used. */
    constructor(completion: Continuation<*>?, repository: TripTipsRepository, tipsId: Long) : this(repository, tipsId)

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run(): Any?{
        val tipsDao = repository.tipsDao
        // The inner joins drop a guide that lacks cities or schedule rows. count(distinct) undoes
        // the join duplication: with two cities and day 1 items 3, 3 and 5, destCount is 2.
        val sql =
                "select ttt.tips_id,ttt.name,ttt.create_time,ttt.cover_url,ttt.days,ttt.t_delete,ttt.uid ,tdc.city_name,count(distinct tsd.content_id) as destCount ,tsd.day from t_trip_tips ttt INNER JOIN t_destination_city tdc on ttt.tips_id==tdc.tips_id INNER JOIN t_schedule_destination tsd on ttt.tips_id==tsd.tips_id where ttt.tips_id=? group by tsd.day"
        val query = RoomSQLiteQuery.acquire(sql, 1)
        // The single bound argument matches the 1 given to acquire for the one placeholder.
        query.bindLong(1, tipsId)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(tipsDao.database, true, signal, TripTipsQueryCallable(tipsDao, query, 3))
    }
}
