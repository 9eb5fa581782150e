package app.mood.flow

import com.seldevex.app.mood.vm.DiaryNoteViewModel
import com.seldevex.datasource.UserAccount
import com.seldevex.datasource.local.entities.DiaryEntity
import app.textlayout.DateUtils2.FORMAT
import app.textlayout.DateUtils2.FORMAT_YMD
import dateparse.DateParser
import datetext.DateText
import app.entity.DiaryContent
import app.entity.DiaryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//日记
internal suspend fun _diary_save_suspend(
    source: DiaryNoteViewModel
) {
    val date = DateText.format(source.timestamp, FORMAT)
    val userId = UserAccount.userId()
    // Every timestamp on one day maps to the same diaryId: that day's start, parsed back from its
    // yyyy-MM-dd text.
    val diaryId: Long =
        DateParser.toMillis(DateText.format(source.timestamp, FORMAT_YMD),
            DateParser.formatOf("yyyy-MM-dd"))
    val diaryItems = source.uiState.value.let { diaryNote ->
        diaryNote.images.map {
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
    // Id 0 on a first save; later saves keep the earlier entity's id.
    val entity = DiaryEntity(
        source.entity?.id ?: 0L,
        diaryId,
        date,
        userId,
        diaryContent,
        System.currentTimeMillis()
    )
    source.entity = entity
    val dataSource = source.dataSourceHolder.value
    val rowId = withContext(Dispatchers.IO) {
        dataSource.dao.save(entity)
    }
    // A negative rowId leaves the entity's id unchanged.
    if (rowId >= 0) {
        source.entity?.id = rowId
    }
}
