/*
 * Loads one trip's summary through a Room query joining its city and schedule rows, bound to
 * tripId and run in a transaction, returning the raw result untyped.
 */
package com.seldevex.datasource.repos

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripTipsQueryCallable as TipsQueryCallable

internal suspend fun TripTipsRepository.getTripTipsRunIo(tripId: Long): Any? {
    val dao = tripTipsDao
    // Grouping by tsd.day gives one row per day; inner joins mean a trip lacking city or schedule
    // rows yields none.
    val query = RoomSQLiteQuery.acquire(
        "select ttt.tips_id,ttt.name,ttt.create_time,ttt.cover_url,ttt.days,ttt.t_delete,ttt.uid ,tdc.city_name,count(distinct tsd.content_id) as destCount ,tsd.day from t_trip_tips ttt INNER JOIN t_destination_city tdc on ttt.tips_id==tdc.tips_id INNER JOIN t_schedule_destination tsd on ttt.tips_id==tsd.tips_id where ttt.tips_id=? group by tsd.day",
        1
    )
    query.bindLong(1, tripId)
    val signal = androidx.room.util.createCancellationSignal()
    return CoroutinesRoom.execute(dao.db, true, signal, TipsQueryCallable(dao, query, 3))
}
