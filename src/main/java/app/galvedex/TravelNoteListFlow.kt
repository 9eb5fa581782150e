/*
 * Builds LiveData whose block runs one parametrised Room query for a user's travel notes on the IO
 * dispatcher and emits the resulting list.
 */
package app.galvedex

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.TravelNoteDaoImpl
import app.report.TravelNoteQueryCallable
import app.trip.data.TravelNoteRepository
import kotlinx.coroutines.Dispatchers

/** The travel notes of user [uid], newest first, read once per observation. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun TravelNoteListFlow(uid: String): LiveData<List<Any>?> = liveData(Dispatchers.IO) {
    val dao = TravelNoteRepository().travelNoteDao as TravelNoteDaoImpl
    val query = RoomSQLiteQuery.acquire("select * from t_travel_note where uid=? order by id desc", 1)
    // Room argument indexes start at 1.
    query.bindString(1, uid)
    val signal = androidx.room.util.createCancellationSignal()
    // The query runs outside a transaction, and the signal cancels it if the liveData block is
    // cancelled.
    val notes = CoroutinesRoom.execute(dao.db, false, signal, TravelNoteQueryCallable(dao, query, 0))
    emit(notes as List<Any>?)
}
