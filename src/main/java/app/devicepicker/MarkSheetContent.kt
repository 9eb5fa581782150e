/*
 * Supplies composable content for a bottom sheet, a calendar grid cell and two cascade menus. It
 * chooses by kind and casts the state and three captured values to the types that kind expects.
 * Kind 0 renders the device picker from the mark settings lists, with actions that apply marks or
 * move the sheet. Kind 1 renders one mood calendar day with its report, and kinds 2 and above
 * build dropdown items from a list held in state. Click handlers are remembered with their inputs
 * as keys, so recompositions reuse them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.dispatch.MenuItem2 as MenuEntry
import app.mood.callbacks.DispatchingLambda
import app.mood.ui.ComposeActionContent
import app.mood.ui2.DiaryItemAction
import app.mood.ui2.MenuLeadingIcon
import app.mood.ui2.MoodCalendarScreen
import app.trip.ReportDataInfo
import app.ui.MenuItemSelectAction
import app.ui.actions.LambdaDispatcher
import app.ui.backup.TextComposable
import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.CoroutineScope
import me.saket.cascade.CascadeColumnScope

/**
 * Composable content blocks (scope, composer, changed flags), selected by [kind].
 */
class MarkSheetContent(
    val state: State<*>,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int
) : @Composable (Any?) -> Unit {

    /**
     * Builds the kind-1 calendar cell: the view model becomes captured1, the day captured2 and the
     * dispatcher captured3.
     */
    constructor(
        viewModel: MoodCalendarViewModel,
        day: MonthDayVO,
        dispatcher: LambdaDispatcher,
        state: State<*>
    ) : this(state, viewModel, day, dispatcher, 1)

    /**
     * p1 is the caller's receiver scope; each branch only casts it, so a scope of the wrong type
     * fails before anything is drawn.
     */
    @Composable override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as ColumnScope
                run {
                    // Both lists are read from state.value, which must hold a MarkSettingsState.
                    val firstList = (state.value as MarkSettingsState).firstList
                    val secondList = (state.value as MarkSettingsState).secondList
                    val viewModel = captured3 as MarkSettingViewModel
                    val scope = captured1 as CoroutineScope
                    val scaffoldState = captured2 as BottomSheetScaffoldState
                    // The apply action gets the scope, scaffold and view model; the second action
                    // is a ScaffoldSheetAction of kind 1 on the same scope and scaffold.
                    DevicePicker(
                        firstList,
                        secondList,
                        ApplyMarksAction(scope, scaffoldState, viewModel),
                        ScaffoldSheetAction(scope, scaffoldState, 1),
                    )
                }
            }

            1 -> {
                p1 as LazyGridItemScope
                run {
                    val data = state.value as Map<*, *>
                    val calendarDay = captured2 as MonthDayVO
                    // The map is keyed by the day's time; a day with no entry gives a null report,
                    // which is passed on to DayCell as is.
                    val report = data[calendarDay.time] as ReportDataInfo?
                    val dispatcher = captured3 as LambdaDispatcher
                    val rememberedValue = remember(dispatcher, calendarDay) { DispatchingLambda(dispatcher, calendarDay, 14) }
                    val onDayClick = rememberedValue as () -> Unit
                    MoodCalendarScreen.DayCell(
                        captured1 as MoodCalendarViewModel,
                        calendarDay,
                        report,
                        onDayClick,
                    )
                }
            }

            2 -> {
                p1 as CascadeColumnScope
                run {
                    // One menu item is emitted per entry; an empty list emits none.
                    for (entry in (state as MutableState<*>).value as List<MenuEntry>) {
                        val selectedState = captured2 as MutableState<*>
                        val text = ComposeActionContent(selectedState, entry, 3) as @Composable () -> Unit
                        val expandedState = captured1 as MutableState<*>
                        val onSelect = captured3 as Function1<*, *>
                        // Keying on the entry as well as the captured values gives each item its
                        // own remembered MenuItemSelectAction of kind 1.
                        val rememberedValue = remember(expandedState, entry, selectedState, onSelect) {
                            MenuItemSelectAction(expandedState, entry, selectedState, onSelect, 1)
                        }
                        val onClick = rememberedValue as () -> Unit
                        DropdownMenuItem(
                            text,
                            onClick,
                            leadingIcon = MenuLeadingIcon(entry) as @Composable () -> Unit,
                        )
                    }
                }
            }

            else -> {
                p1 as CascadeColumnScope
                run {
                    // Any kind other than 0, 1 and 2 reads a list of strings and builds plain-text
                    // items whose click runs a MenuItemSelectAction of kind 2 with both diary
                    // actions.
                    for (option in (state as MutableState<*>).value as List<String>) {
                        val text = TextComposable(option, 1) as @Composable () -> Unit
                        val expandedState = captured1 as MutableState<*>
                        val firstAction = captured2 as DiaryItemAction
                        val secondAction = captured3 as DiaryItemAction
                        val rememberedValue = remember(expandedState, option, firstAction, secondAction) {
                            MenuItemSelectAction(expandedState, option, firstAction, secondAction, 2)
                        }
                        val onClick = rememberedValue as () -> Unit
                        DropdownMenuItem(
                            text,
                            onClick,
                        )
                    }
                }
            }
        }
    }
}
