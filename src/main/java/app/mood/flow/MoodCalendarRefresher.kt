/*
 * Loads the calendar list for the flag through the view model, then calls the callback with this
 * scope once that load returns.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MoodCalendarViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 刷新心情日历数据后执行回调。
 */
internal suspend fun CoroutineScope.refreshMoodCalendar(
    viewModel: MoodCalendarViewModel,
    flag: String,
    onComplete: suspend (CoroutineScope) -> Unit,
) {
    viewModel.loadList(flag)
    onComplete.invoke(this)
}
