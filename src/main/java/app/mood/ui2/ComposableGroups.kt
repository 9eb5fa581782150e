package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.mood.flow.MoodDiaryVo
import app.mood.flow.TitleCount
import app.trip.ReportDataInfo
import app.ui.actions.LambdaDispatcher
import app.ui.outline.NoteSelectAction
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel

/** The calendar composables of MoodCalendarScreen.kt under the name their callers use. */
object MoodCalendarScreen {
    @Composable
    fun DayCell(viewModel: MoodCalendarViewModel, vo: MonthDayVO, report: ReportDataInfo?, onClick: () -> Unit) =
        app.mood.ui2.DayCell(viewModel, vo, report, onClick)

    @Composable
    fun MonthCard(modifier: Modifier, viewModel: MoodCalendarViewModel, item: MonthDataVO, dispatcherExp: LambdaDispatcher) =
        app.mood.ui2.MonthCard(modifier, viewModel, item, dispatcherExp)

    @Composable
    fun DistanceProgress(title: String, icon: String, value: String, showBarGraph: Boolean, date: Long, viewModel: MoodCalendarViewModel) =
        app.mood.ui2.DistanceProgress(title, icon, value, showBarGraph, date, viewModel)

    @Composable
    fun MoodCalendarContent(viewModel: MoodCalendarViewModel, dispatcherExp: LambdaDispatcher) =
        app.mood.ui2.MoodCalendarContent(viewModel, dispatcherExp)
}

/** The footprint list composables of MoodCalendarUi.kt under the name their callers use. */
object MoodCalendarUi {
    @Composable
    fun FootMarkLazyColumn(dataList: List<Any>, content: @Composable (Any) -> Unit) =
        app.mood.ui2.FootMarkLazyColumn(dataList, content)

    /** The same list for callers that hold the list and its content untyped (ListScreenLambda). */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun FootMarkLazyColumn(dataList: List<*>, content: androidx.compose.runtime.internal.ComposableLambda) =
        app.mood.ui2.FootMarkLazyColumn(dataList as List<Any>, content as @Composable (Any) -> Unit)

    @Composable
    fun SquareTextButton(text: () -> AnnotatedString, onClick: NoteSelectAction) =
        app.mood.ui2.SquareTextButton(text, onClick)

    @Composable
    fun FootMarkItem(item: TitleCount, onItemClick: FootMarkYearSelect) =
        app.mood.ui2.FootMarkItem(item, onItemClick)
}

/** The note card composables of NoteComponents.kt under the name their callers use. */
object NoteComponents {
    @Composable
    fun ColoredNoteCard(
        item: MoodDiaryVo, modifier: Modifier, color: Color,
        onEdit: DiaryItemAction, onDelete: DiaryItemAction, onAction: LambdaDispatcher?
    ) = app.mood.ui2.ColoredNoteCard(item, modifier, color, onEdit, onDelete, onAction)

    @Composable
    fun NoteTitleColumn(item: MoodDiaryVo) = app.mood.ui2.NoteTitleColumn(item)

    @Composable
    fun NoteCard(item: MoodDiaryVo, onAction: LambdaDispatcher?) = app.mood.ui2.NoteCard(item, onAction)
}

/** The diary note composables of DiaryNoteComposables.kt under the name their callers use. */
object DiaryNoteComposables {
    fun appendStyledText(builder: AnnotatedString.Builder, text: String, style: SpanStyle) =
        app.ui.appendStyledText(builder, text, style)
}
