/*
 * Builds a DiaryEntity from the UI state, stores it on the view model, saves it on the IO
 * dispatcher and copies a non-negative row id back.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.DiaryNoteViewModel
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.DiaryEntity
import app.textlayout.DateUtils2.FORMAT
import app.textlayout.DateUtils2.FORMAT_YMD
import app.utils.TimeParser
import app.textlayout.DateUtils2 as DateText
import app.entity.DiaryContent
import app.entity.DiaryItem
import app.trip.data.ScheduleDaoHolder
import com.seldevex.app.export.markdown.Images
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//日记
internal suspend fun _diary_save_suspend(
    source: DiaryNoteViewModel
) {
    val date = DateText.format(source.diaryId, FORMAT)
    val userId = UserSession.getUid()
    // The id is formatted to year-month-day and parsed back, so the time of day is dropped from
    // the diary key.
    val diaryId: Long =
        TimeParser.parse(DateText.format(source.diaryId, FORMAT_YMD),
            TimeParser.dateFormat("yyyy-MM-dd"))
    val diaryItems = source.uiState.value.let { diaryNote ->
        diaryNote.nodes.filterIsInstance<Images>().map {
            DiaryItem(it.width, it.height, it.text.toString(), it.url)
        }
    }
    val diaryContent = DiaryContent(
        source.uiState.value.date,
        source.uiState.value.url,
        diaryItems,
        source.uiState.value.title,
        source.uiState.value.lunar,
        source.uiState.value.weather
    )
    // A new entity gets id 0 when none was saved before.
    val entity = DiaryEntity(
        source.entity?.id ?: 0L,
        diaryId,
        date,
        userId,
        diaryContent,
        System.currentTimeMillis()
    )
    source.entity = entity
    val dataSource = ScheduleDaoHolder()
    val rowId = withContext(Dispatchers.IO) {
        dataSource.dao.save(entity)
    }
    // A negative row id leaves the entity's id unchanged.
    if (rowId >= 0) {
        source.entity?.id = rowId
    }
}
