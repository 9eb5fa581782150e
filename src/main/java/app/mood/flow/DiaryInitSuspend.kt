package app.mood.flow

import almanac.LunarText
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import lunar.Lunar
import java.util.Date

//日记
internal suspend fun _diary_init_suspend(
    source: DiaryNoteViewModel,
    tripId: Long
) {
    // Lunar text is set only once, reading tripId as epoch millis.
    if (source.uiState.value.lunar.isEmpty()) {
        val date = Date(tripId)
        val lunar = Lunar(date)
        //农历日期文本
        source.uiState.value.lunar = lunar.yearText() + LunarText.yearNames[lunar.yearIndex + 1] +
                "年 农历 " + lunar.monthText() + "月" + LunarText.dayNames[lunar.dayIndex]
    }
    // Falls back to day groups when loadDiary returns false.
    if (!source.loadDiary()) {
        source.loadDayGroups()
    }
}
