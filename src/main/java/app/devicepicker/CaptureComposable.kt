/*
 * Stores four captured values and a selector, and when invoked as a composable casts them to the
 * parameter types of one of seventeen composables and calls it. Each index fixes both the callee
 * and which capture fills which parameter, so whoever builds an instance must put each value in
 * the slot that index expects. A value of the wrong type fails at its cast with
 * ClassCastException. The file-level opt-in permits APIs marked ExperimentalMaterial3Api anywhere
 * in the file.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import app.ui.actions.LambdaDispatcher
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.backup.BackupItemClickHandler
import app.ui.backup.BackupFileItem
import app.mood.callbacks.DispatchingLambda
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.vm.FootMarkCalendarViewModel
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import com.seldevex.app.mood.vm.PostContentViewModel
import app.mood.ui2.MoodCalendarUi
import app.mood.flow.DiaryNote
import app.mood.flow.MoodDiaryVo
import app.lambdas.ActionLambda
import app.mood.ui2.DiaryNoteActionHandler
import app.mood.ui2.FootMarkCalendarScreen
import app.mood.ui2.NoteListItem
import app.mood.ui2.NoteListBinder
import app.mood.ui2.MoodCalendarScreen
import app.mood.ui2.NoteComponents
import app.mood.ui2.ToggleAction
import panel.PanelState
import app.mood.ui.DialogButtonLambda
import app.mood.ui.PostContentAction
import app.mood.ui.contentScreen
import app.mood.ui.datePickerDialog
import app.mood.ui.timePickerDialog
import app.trip.ReportDataInfo
import app.devicepicker.SharedComposables
import java.io.File
import app.mood.ui2.ElevatedPagerCard
import app.mood.ui2.MonthCard
import app.mood.ui2.YearHeader
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.seldevex.datasource.vo.DeviceInfo

/**
 * Restart callback that re-invokes one of several composables with its captured arguments;
 * [caseIndex] selects the composable.
 */
class CaptureComposable(
    private val captureFirst: Any?,
    private val captureSecond: Any?,
    private val captureThird: Any?,
    private val captureFourth: Function<*>?,
    private val changed: Int,
    private val caseIndex: Int,
) : @Composable () -> Unit {
    /**
     * Called as a composable: Compose supplies the flags of each callee, and the
     * captured changed value is not passed on.
     */
    @Composable override fun invoke() {
        // caseIndex is matched only against 0 through 15, so any other value, negative ones
        // included, reaches the else branch rather than failing.
        when (caseIndex) {
            // No case passes changed on, so no restarted call is forced to run; Compose
            // may skip one whose inputs are unchanged.
            0 -> SettingsColumn(
                    captureFirst as MarkSettingsState,
                    captureSecond as () -> Unit,
                    captureThird as (MarkSettingsState.() -> MarkSettingsState) -> Unit,
                    captureFourth as (MarkSettingsState.() -> MarkSettingsState) -> Unit,
                )
            // Generic casts are checked only against the erased type, so any List passes here, and
            // a wrong element type shows up only when DevicePicker reads an element.
            1 -> DevicePicker(
                    captureFirst as List<DeviceInfo>,
                    captureSecond as List<DeviceInfo>,
                    captureThird as ApplyMarksAction,
                    captureFourth as ScaffoldSheetAction,
                )
            // Arguments are not positional here: the fourth capture goes first and the first
            // capture last, so the builder for index 2 must put the Modifier in the first slot and
            // the scroll callback in the fourth.
            2 -> DeviceTabs(
                    captureFourth as PagerScrollCallback,
                    captureSecond as PagerState,
                    captureFirst as Modifier,
                    captureThird as List<String>
                )
            // Casting to Modifier? lets a null modifier through in this case, whereas cases 2, 10,
            // 13 and 14 cast to non-null Modifier and throw on null.
            3 -> DeviceLists(
                    captureFirst as Modifier?,
                    captureSecond as SnapshotStateList<Any?>,
                    captureThird as List<Any?>,
                    captureFourth as Function1<Any?, Unit>,
                )
            4 -> ComposableContents.sharedContent(
                    captureFirst as Modifier?,
                    captureSecond as PanelState,
                    captureThird as Function0<Unit>,
                    captureFourth as DialogButtonLambda?,
                )
            // A function-type cast only checks that the value is a Function0, so each callback
            // must take no arguments, but its return type is never verified.
            5 -> contentScreen(
                    captureFirst as PostContentViewModel,
                    captureSecond as () -> Unit,
                    captureThird as () -> Unit,
                    captureFourth as () -> Unit,
                )
            // Cases 6 and 7 differ only in the picker state type; both take three no-argument
            // callbacks after the state.
            6 -> timePickerDialog(
                    captureFirst as TimePickerState,
                    captureSecond as Function0<Unit>,
                    captureThird as () -> Unit,
                    captureFourth as Function0<Unit>,
                )
            7 -> datePickerDialog(
                    captureFirst as DatePickerState,
                    captureSecond as Function0<Unit>,
                    captureThird as () -> Unit,
                    captureFourth as Function0<Unit>,
                )
            // The third and fourth captures are both cast to BackupItemClickHandler, so this item
            // receives two separate handlers of the same type.
            8 -> BackupFileItem(
                    captureFirst as File,
                    captureSecond as Context,
                    captureThird as BackupItemClickHandler,
                    captureFourth as BackupItemClickHandler,
                )
            // The first capture must be an ArrayList, not just any List, or the cast throws.
            9 -> FootMarkCalendarScreen(
                    captureFirst as ArrayList<String>,
                    captureSecond as SelectionHand<*>,
                    captureThird as FootMarkCalendarViewModel,
                    captureFourth as ActionLambda,
                )
            10 -> MonthCard(
                    captureFirst as Modifier,
                    captureSecond as MoodCalendarViewModel,
                    captureThird as MonthDataVO,
                    captureFourth as LambdaDispatcher?,
                )
            // The fourth capture is a composable lambda with a RowScope receiver, handed over as
            // content rather than invoked here.
            11 -> YearHeader(
                    captureFirst as MoodCalendarViewModel,
                    captureSecond as () -> String,
                    captureThird as NoteListBinder,
                    captureFourth as @Composable RowScope.() -> Unit,
                )
            // Only the third capture may be null here; the view model, the day and the click
            // callback are cast to non-null types.
            12 -> MoodCalendarScreen.DayCell(
                    captureFirst as MoodCalendarViewModel,
                    captureSecond as MonthDayVO,
                    captureThird as ReportDataInfo?,
                    captureFourth as Function0<Unit>,
                )
            13 -> ElevatedPagerCard(
                    captureFirst as Modifier,
                    captureSecond as List<String>,
                    captureThird as PagerState,
                    captureFourth as PagerScrollAction
                )
            14 -> NoteListItem(
                    captureFirst as Modifier,
                    captureSecond as DiaryNote,
                    captureThird as DiaryNoteActionHandler,
                    captureFourth as () -> Unit,
                )
            // Only the second capture is read; the first, third and fourth are ignored for this
            // index.
            15 -> NoteComponents.NoteTitleColumn(
                    captureSecond as MoodDiaryVo,
                )
            else -> MoodCalendarUi.SquareTextButton(
                    captureFirst as Modifier?,
                    captureSecond as String,
                    captureThird as Function1<Any?, Unit>,
                    captureFourth as Function0<Unit>,
                )
        }
        // Whichever branch ran, its result is discarded and invoke returns Unit.
        return Unit
    }
}
