package app.mood.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.mood.flow.MonthDataLoader
import app.mood.flow.refreshMoodCalendar
import app.textlayout.DateUtils2
import app.ui.actions.LambdaDispatcher
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The pieces of the mood calendar (MoodCalendarScreen.kt) that its composables name: the month
 * title, the year-change effect, the month pager, the month card's body and the year menu's rows.
 */

/** The month title shown beside the year: whatever the calendar last wrote into [state]. */
fun renderDisplayState(state: State<String>): () -> String = { state.value }

/**
 * What a new year's months need once they are loaded: MonthTitleEffect over the calendar's pager,
 * view model, month list and month title.
 */
class NoteListBinder(
    private val pagerState: PagerState,
    private val viewModel: MoodCalendarViewModel,
    private val months: State<List<MonthDataVO>>,
    private val monthTitle: MutableState<String>,
) {
    suspend fun run() = MonthTitleEffect(pagerState, viewModel, months, monthTitle)
}

/** The month cards, one page per month of the year shown. */
@Composable
fun RowScope.ContentButtonsPanel(
    dispatcher: LambdaDispatcher,
    pagerState: PagerState,
    months: State<List<MonthDataVO>>,
    viewModel: MoodCalendarViewModel,
) {
    HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
        MonthPagerPage(page, pagerState, viewModel, dispatcher, months)
    }
}

/** The body of a month card: its days in the month grid. */
fun MonthCardContent(
    item: MonthDataVO,
    viewModel: MoodCalendarViewModel,
    dispatcher: LambdaDispatcher?,
    stateData: State<Any?>,
): @Composable ColumnScope.() -> Unit = {
    MonthGridContent(item, viewModel, dispatcher, stateData)
}

/**
 * The calendar's page effect: each page the pager settles on sets the month title and loads that
 * month's day reports (a new year's first page is handled by MonthTitleEffect).
 */
fun coroutineData(
    pagerState: PagerState,
    viewModel: MoodCalendarViewModel,
    months: State<List<MonthDataVO>>,
    monthTitle: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { pagerState.currentPage }.collect { page ->
        val month = months.value.getOrNull(page)
        if (month != null) {
            val date = try {
                DateUtils2.isoYearMonth.parse(month.key)
            } catch (e: java.text.ParseException) {
                null
            }
            if (date != null) monthTitle.value = SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
            MonthDataLoader(month, viewModel)
        }
    }
}

/** The year menu: one row per year that has notes ([years] holds the year strings). */
class LazyListScopeBlock(
    private val years: State<*>,
    private val viewModel: MoodCalendarViewModel,
    private val binder: NoteListBinder,
    private val yearLabel: MutableState<*>,
    private val menuState: MutableState<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(years.value as List<String>) { year ->
            MoodTitleItem(year, viewModel, binder, yearLabel as MutableState<String>, menuState as MutableState<Boolean>)
        }
    }
}

/** A year picked in the menu: shows it, closes the menu, loads its months, then shows the first. */
class MoodTitleClick(
    private val year: String,
    private val viewModel: MoodCalendarViewModel,
    private val binder: NoteListBinder,
    private val yearLabel: MutableState<String>,
    private val menuState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        yearLabel.value = year
        menuState.value = false
        viewModel.viewModelScope.launch {
            refreshMoodCalendar(viewModel, year) { binder.run() }
        }
    }
}
