package com.seldevex.app.galvedex.vm

import android.database.sqlite.SQLiteConstraintException
import androidx.room.CoroutinesRoom
import app.report.TravelNoteDaoImpl
import app.trip.data.TravelNoteRepository
import com.seldevex.datasource.local.entities.TravelNoteEntity
import java.util.concurrent.Callable

/** The repository's travel note DAO (the generated Room code for t_travel_note). */
val TravelNoteRepository.dao: TravelNoteDaoImpl
    get() = travelNoteDao as TravelNoteDaoImpl

/**
 * Room's upsert of one travel note: inserts it, or updates its row when the id is already taken.
 * Returns the row id.
 */
@Suppress("DEPRECATION")
suspend fun TravelNoteDaoImpl.upsert(entity: TravelNoteEntity): Long =
    CoroutinesRoom.execute(db, true, Callable {
        db.beginTransaction()
        try {
            val id = try {
                insertAdapter.insertAndReturnId(entity)
            } catch (e: SQLiteConstraintException) {
                updateAdapter.handle(entity)
                entity.id.toLong()
            }
            db.setTransactionSuccessful()
            id
        } finally {
            db.endTransaction()
        }
    })
