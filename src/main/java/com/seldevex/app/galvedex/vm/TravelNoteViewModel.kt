package com.seldevex.app.galvedex.vm

import com.blankj.utilcode.util.GsonUtils

import androidx.lifecycle.ViewModel
import app.galvedex.TripCostSumCollector
import app.trip.data.TravelNoteRepository
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TravelNoteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TravelNoteViewModel : ViewModel() {
    /**
     * Runs on IO. Any failure while collecting costs gives 0 instead of being thrown to the
     * caller.
     */
    suspend fun updateNotes(elems: List<ITripElem>?) = withContext(Dispatchers.IO) {
        TripCostSumCollector(null, elems).runCatching { collect() }.getOrElse { 0L }
    }

    private val firstLazy = lazy {
        TravelNoteCallbackHandler
    }
    private val secondLazy = lazy {
        TravelNoteCallbackHandler1
    }

    /**
     * Needs at least one header, because first() throws on an empty list. Afterwards the same
     * UINote carries the stored row id and the generated noteId.
     */
    suspend fun saveNote(note: UINote, name: String, mode: String) {
        val noteId = UserSession.repo.generateId(9)
        val noteContent = GsonUtils.toJson(note)
        val createdTime = System.currentTimeMillis()
        val title = note.headers.first().title
        this.noteEntity = TravelNoteEntity(
            noteId = noteId, noteName = name, noteMode = mode,
            noteTitle = title, noteContent = noteContent,
            timestamp = createdTime
        )
        note.id = database.dao.upsert(noteEntity!!).toInt()
        note.noteId = noteEntity!!.noteId
    }

    private val databaseLazy = lazy {
        TravelNoteRepository
    }

    private val database by databaseLazy

    var noteEntity: TravelNoteEntity? = null
}
