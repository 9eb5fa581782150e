/*
 * Reads the images recorded for this view model's diaryId from the note repository, switching to
 * the IO dispatcher for the call.
 */
package app.mood.flow

import app.trip.data.AppServices
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DiaryNoteViewModel.loadDiaryNote(): List<app.entity.ImageEntity> {
    return withContext(Dispatchers.IO) {
        AppServices.noteRepository.value.getImagesOfDay(diaryId)
    }
}
