/*
 * Fills in the lunar date text once, reading the trip id as epoch milliseconds for the date. It
 * then loads the diary, and loads day groups instead when loadDiary returns false.
 */
package app.mood.flow

import app.lunartables.LunarTables
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import app.lunar.Lunar
import java.util.Date

//日记
internal suspend fun _diary_init_suspend(
    source: DiaryNoteViewModel,
    tripId: Long
) {
    if (source.uiState.value.lunar.isEmpty()) {
        val date = Date(tripId)
        val lunar = Lunar(date)
        //农历日期文本
        source.uiState.value.lunar = lunar.yearName() + LunarTables.LUNAR_YEAR[lunar.year + 1] +
                "年 农历 " + lunar.monthName() + "月" + LunarTables.LUNAR_DAY[lunar.day]
    }
    if (!source.loadDiary()) {
        source.loadDayGroups()
    }
}
