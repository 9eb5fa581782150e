/*
 * Runs a Room task that updates the note's image ids with -1, then compresses the note's non-empty
 * original image URLs. It drops the note from the model's items, posts the diary id on the
 * NoteOpEvent bus, and rewrites the UI state with the remaining notes and without the note's
 * images.
 */
package app.mood.flow

import com.jeremyliao.liveeventbus.LiveEventBus

import androidx.room.CoroutinesRoom
import app.entity.ImageEntity
import app.report.NoteIdUpdateTask
import app.trip.data.AppServices
import com.seldevex.app.mood.vm.MoodDiaryDetailsViewModel
import com.seldevex.datasource.local.AppDatabase_Impl
import kotlinx.coroutines.flow.update

suspend fun saveNote(model: MoodDiaryDetailsViewModel, noteData: MoodDiaryVo) {
    val imageEntityDao = AppServices.imageRepository().imageDao
    // The true flag makes Room run the task inside a transaction.
    CoroutinesRoom.execute(imageEntityDao.db as AppDatabase_Impl, true, NoteIdUpdateTask(imageEntityDao, ArrayList(noteData.ids), -1))
    val cloudUploader = model.lazyDetails.value
    cloudUploader.compressAll(ArrayList(noteData.originImage.filter { it.url.length > 0 }.map { it.url }))
    // Items are matched by key, so any item sharing the note's key is removed, not only this
    // instance.
    model.items.removeAll { it is MoodDiaryVo && FilterLambda(noteData)(it) }
    LiveEventBus.get<Any>("NoteOpEvent").post(model.diaryId)
    val mutableUiState = model.mutableUiState
    val arrayList = mutableUiState.value.images.toMutableList()
    val isNoteImage: (ImageEntity) -> Boolean = { noteData.originImage.contains(it) }
    arrayList.removeIf(isNoteImage)
    mutableUiState.update { state ->
        state.copy(
            notes = model.items.filterIsInstance<MoodDiaryVo>(),
            images = arrayList,
        )
    }
}
