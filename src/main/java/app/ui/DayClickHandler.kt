/*
 * Acts as a single click callback whose behavior is chosen by kind: each branch casts the four
 * untyped slots to the types it expects and then uses them. Kind 0 closes a bottom sheet from a
 * coroutine. Kinds 1 and 2 toggle a menu and route the chosen item. Kind 3 forwards a report when
 * the selection changed, kind 4 writes schedule rows into a spreadsheet, and any other kind starts
 * a permission request. Arguments must sit in the slot order the matching branch casts, or invoke
 * throws ClassCastException when the click happens.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.permissions.PermissionBuilder
import app.devicepicker.SheetActionDispatcher
import app.permission.util.RationaleCallback
import app.html.CalendarDayClickCallback
import app.mood.flow.ActionItem
import app.mood.flow.EditAction
import app.mood.ui2.DiaryItemAction
import app.permission.util.RationaleDialogBuilder
import app.sort.TimeComparator
import app.trip.ReportDataInfo
import com.seldevex.android.base.helper.PermissionExplainDialog
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DayClickHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
    when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val onDismissRequest = second as () -> Unit
                val sheetCallback = third as SheetActionDispatcher
                val sheetState = fourth as SheetState
                // hide is a suspend function, so every step runs inside a launched coroutine: the
                // dismiss callback and the dispatcher run first, and only then does the sheet
                // animate closed.
                scope.launch {
                    onDismissRequest()
                    sheetCallback.invoke()
                    sheetState.hide()
                }
            }

            1 -> {
                val isMenuShown = first as MutableState<Boolean>
                val item = second as ActionItem
                val onEditState = third as MutableState<Boolean>
                val onMenuItemClick = fourth as (ActionItem) -> Unit
                isMenuShown.value = !isMenuShown.value
                // The menu visibility has already flipped for every selection; an EditAction then
                // toggles edit mode instead of reaching onMenuItemClick, and every other item is
                // passed to onMenuItemClick.
                if (item is EditAction) {
                    onEditState.value = !onEditState.value
                } else {
                    onMenuItemClick(item)
                }
            }

            2 -> {
                val isMenuShown = first as MutableState<Boolean>
                val item = second as String
                val onEdit = third as DiaryItemAction
                val onDelete = fourth as DiaryItemAction
                isMenuShown.value = !isMenuShown.value
                // Only an exact match of this literal calls onEdit; any other text, including an
                // empty string, calls onDelete.
                if ("编辑" == item) {
                    onEdit.invoke()
                } else {
                    onDelete.invoke()
                }
            }

            3 -> {
                val selected = second as String
                val current = third as String?
                val callback = fourth as CalendarDayClickCallback
                val report = first as ReportDataInfo?
                if (report != null && selected != current) {
                    callback.invoke(report)
                }
            }

            4 -> {
                val its = first as List<ScheduleDestEntity>
                val target = second as WritableSheet
                val thirdStyle = third as WritableCellFormat
                val fourthStyle = fourth as WritableCellFormat
                var start: Int
                // i is the next free row, and writing starts at row 1; index numbers the days from
                // 1 for the label.
                var i = 1
                var index = 0
                var end = 0
                // One block of rows per day; the day label spans the block in column 0
                for (entry in its.sortedWith(TimeComparator(12)).groupBy { it.day }) {
                    // groupBy keeps its keys in order of first appearance in the sorted list and
                    // never yields an empty group, so end is set for each day. Example: day A with
                    // two items and day B with one gives rows 1 to 2 for A (start 1, end 2) and
                    // row 3 for B (start 3, end 3).
                    index++
                    start = i
                    var itemIndex = 0
                    for (item in entry.value) {
                        val row = itemIndex++
                        end = i + row
                        target.addCell(
                            Label(
                                1,
                                end,
                                item.address,
                                fourthStyle
                            )
                        )
                        target.addCell(
                            Label(
                                2,
                                end,
                                item.addressByLocation,
                                fourthStyle
                            )
                        )
                        target.addCell(Label(3, end, item.city, fourthStyle))
                        target.addCell(
                            Label(
                                4,
                                end,
                                item.price,
                                fourthStyle
                            )
                        )
                    }
                    // For a one-item day this range is a single cell, so the merge still succeeds.
                    target.mergeCells(0, start, 0, end)
                    target.addCell(
                        Label(
                            0,
                            start,
                            "第${index}天",
                            thirdStyle
                        )
                    )
                    // The next day starts directly below this block; in the example, i becomes 3
                    // after day A.
                    i = end + 1
                }
            }

            else -> {
                // Every kind outside 0 to 4 lands here. dialog.b() is called first, and then a
                // PermissionBuilder for the context is given the permissions and started with a
                // RationaleCallback.
                val dialog = first as PermissionExplainDialog
                val context = second as Context
                val permissions = third as Array<String>
                val builder = fourth as RationaleDialogBuilder
                dialog.b()
                val store = PermissionBuilder(context)
                store.addPermissions(permissions)
                store.requestPermissions(
                    RationaleCallback(
                        builder,
                        context,
                    )
                )
            }
        }
    }
}
