package app.report

import androidx.room.Dao

/**
 * Travel notes (t_travel_note); [TravelNoteDaoImpl] is the generated implementation, whose
 * queries TravelNoteQueryCallable, TravelNoteWriteCallable and SyncDataCallable run.
 */
@Dao
abstract class TravelNoteDao
