package com.seldevex.app.galvedex.vm

import com.blankj.utilcode.util.GsonUtils

import androidx.lifecycle.ViewModel
import app.galvedex.TripCostSumCollector
import app.trip.data.TravelNoteRepository
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TravelNoteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.galvedex.TravelNoteListFlow
import app.galvedex.TravelNoteLiveLoader
import app.galvedex.TravelNoteWriter
import app.trip.data.TripPlanRepository
import app.trip.data.TripRepository2
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import java.math.BigDecimal

class TravelNoteViewModel : ViewModel() {
    /**
     * Runs on IO. Any failure while collecting costs gives 0 instead of being thrown to the
     * caller.
     */
    suspend fun updateNotes(elems: List<ScheduleDestEntity>?) = withContext(Dispatchers.IO) {
        TripCostSumCollector(elems.orEmpty()).runCatching { sum() }.getOrElse { BigDecimal.ZERO }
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
            noteId = noteId, planId = name, uid = mode,
            title = title, contentJson = noteContent,
            createTime = createdTime
        )
        note.id = database.dao.upsert(noteEntity!!).toInt()
        note.noteId = noteEntity!!.noteId
    }

    private val databaseLazy = lazy {
        TravelNoteRepository()
    }

    @get:JvmName("databaseLazy")
    private val database by databaseLazy

    var noteEntity: TravelNoteEntity? = null

    /** Trip plans that a new note is built from. */
    val tripPlanRepository by lazy { TripPlanRepository() }

    /** The destinations of a trip, read when a note is built from it. */
    val tripTipsRepository by lazy { TripRepository2() }

    fun getDatabase(): TravelNoteRepository = database

    /** The saved note with id [noteId]; nothing is emitted when it does not exist. */
    @Suppress("FunctionName", "UNCHECKED_CAST")
    fun TravelNoteLoader(noteId: Long): LiveData<UINote> =
        liveData<Any?> { app.galvedex.TravelNoteLoader(this@TravelNoteViewModel, noteId).load(this) } as LiveData<UINote>

    /** The trip (plan id) that a new note is built from and saved under; "" for none. */
    var linkId: String = ""

    /** A note built from the trip [linkId], or a blank one when the id is empty. */
    fun loadTravelNote(linkId: String): LiveData<UINote> {
        this.linkId = linkId
        return liveData { TravelNoteLiveLoader(this@TravelNoteViewModel, linkId).load(this) }
    }

    /** The travel notes of user [uid], newest first. */
    fun galveDex(uid: String): LiveData<List<Any>?> = TravelNoteListFlow(uid)

    /** Keeps [entity] as the note that later saves write to. */
    fun cachedTravelNote(entity: TravelNoteEntity) {
        noteEntity = entity
    }

    /** Writes [note] into the kept entity, or saves it as a new note when none is kept. */
    suspend fun saveTravelNote(note: UINote) {
        val entity = noteEntity
        if (entity == null) {
            saveNote(note, linkId, UserSession.getUid())
        } else {
            entity.contentJson = GsonUtils.toJson(note)
            note.headers.firstOrNull()?.let { entity.title = it.title }
            TravelNoteWriter(this, entity).write()
        }
    }
}
