/*
 * Loads the travel note with a given note_id by binding noteId to the single placeholder. The
 * query is executed through CoroutinesRoom with TravelNoteQueryCallable.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.TravelNoteDao
import app.report.TravelNoteDaoImpl
import app.report.TravelNoteQueryCallable
import com.seldevex.datasource.local.AppDatabase

/** 查询旅行笔记 */
class TravelNoteRepository (val travelNoteDao: TravelNoteDao = AppDatabase.instance?.getTravelNoteDao()!!) {
    suspend fun loadTravelNote(noteId: Long): Any? {
        // The cast requires the DAO to be TravelNoteDaoImpl, because its db and the callable come
        // from that class. Any other DAO throws ClassCastException here.
        val dao = travelNoteDao as TravelNoteDaoImpl
        val query = RoomSQLiteQuery.acquire("select * from t_travel_note where note_id=?", 1)
        query.bindLong(1, noteId)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, TravelNoteQueryCallable(dao, query, 1))
    }
}
