/*
 * Finds a travel note by id by delegating to app.trip.data.TravelNoteRepository. The default DAO
 * uses !!, so construction throws if AppDatabase has no instance or no DAO.
 */
package com.seldevex.datasource.repos

import com.seldevex.datasource.local.AppDatabase
import app.report.TravelNoteDaoImpl
import com.seldevex.datasource.local.entities.TravelNoteEntity

class TravelNoteRepository(
    private val travelNoteDao: TravelNoteDaoImpl = AppDatabase.instance?.getTravelNoteDao()!!,
) {
    suspend fun findByNoteId(noteId: Long): TravelNoteEntity? {
        return app.trip.data.TravelNoteRepository(travelNoteDao).loadTravelNote(noteId) as TravelNoteEntity?
    }
}
