/*
 * Dispatches on kind to one of several small actions. The kind is fixed at construction, target is
 * the object the action works on, and p1 is the argument given at invocation. Each branch casts
 * target and p1 to the types it needs, so pairing a kind with the wrong objects fails with
 * ClassCastException. Every branch returns Unit except kind 9, which returns a Boolean. Kinds
 * without their own branch, such as 1, 5, 6 and 13, fall to the last branch, which sets a
 * RationaleDialogBuilder's action to a ScheduleCreateContainerLauncher over the
 * FragmentScheduleCreate target.
 */
package app.location2

import androidx.navigation.fragment.findNavController
import app.scanner.BleScanner
import com.jeremyliao.liveeventbus.LiveEventBus

import webdav.ui.ArgumentProvider
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.home.event.ProgrammeUpdateEvent
import app.permission.util.RationaleDialogBuilder
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import app.schedule2.ScheduleCreateContainerLauncher
import app.textlayout.DateUtils2
import app.textlayout.formatMillis
import app.playservices.AppUtils.logIfNotEmpty
import com.blankj.utilcode.util.TimeUtils
import com.seldevex.android.base.media.MediaFolder
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.utils.MapStyleModel
import com.seldevex.app.galvedex.adapter.NoteHeaderCellView
import com.seldevex.app.galvedex.vm.UINoteHeader
import com.seldevex.v.databinding.DialogSelectHotelConfirmViewBinding
import com.seldevex.v.ui.backup.AppDataManagerFragment
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import java.util.Date

class LambdaAdapter(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 ignores p1 and stops the BLE scan registered with the BleScanCallback target.
        0 -> { BleScanner.stopScan(target as BleScanCallback); Unit }
        2 -> { val model = p1 as MapStyleModel; FragmentFootprintMapStoryPage.applyMapStyle(target as FragmentFootprintMapStoryPage, model); Unit }
        // Kind 3 takes p1 as a millisecond time. For a time outside the current month, the
        // calendar's scheme marks are cleared before the refresh indicator is shown.
        3 -> { val longValue = (p1 as Number).toLong(); val sameMonth = DateUtils2.isSameMonthAsNow(longValue); val fragment = target as NotesFragmentA
            if (!sameMonth) { (fragment.binding as MoodFragmentNew2NoteLayoutBinding).calendarView.clearSchemeDate() }
            (fragment.binding as MoodFragmentNew2NoteLayoutBinding).refreshLayout.isRefreshing = true
            fragment.selectedDateMillis = longValue
            // hasSchemeDate is read after the optional clear, so its negation reflects the marks
            // left at this point.
            fragment.setSelectedDate(longValue, !(fragment.binding as MoodFragmentNew2NoteLayoutBinding).calendarView.hasSchemeDate()); Unit }
        // Kind 4 gives the rationale dialog an action built from the AppDataManagerFragment target
        // with the value 5.
        4 -> { val d = p1 as RationaleDialogBuilder; d.action = ArgumentProvider(target as AppDataManagerFragment, 5); Unit }
        // Kind 7 acts only on true: it posts a ProgrammeUpdateEvent on the plan refresh channel
        // first, then pops the fragment off the navigation stack.
        7 -> { if (p1 as Boolean) { LiveEventBus.get<Any>("com.trip.plan.event.refresh").post(ProgrammeUpdateEvent()); (target as EditTravelFlightRecordFragment).findNavController().popBackStack() }; Unit }
        8 -> { val date = p1 as Date; (target as DialogSelectHotelConfirmViewBinding).dateText.text = formatMillis(date.time, DateUtils2.FORMAT); Unit }
        // Kind 9 tests membership with List.contains, so equality decides, not identity.
        9 -> { val folder = p1 as MediaFolder; (target as List<*>).contains(folder) }
        10 -> { val dialog = target as CreateTodoClassifyBottomDialog; dialog.onCreated?.invoke(); dialog.dismiss(); Unit }
        // Kind 11 on true posts an empty string to the check-list refresh channel and finishes the
        // activity; on false it only writes a log line. The branch returns Unit either way.
        11 -> { val created = p1 as Boolean
            if (created) {
                LiveEventBus.get<Any>("com.seldevex.v.event.refresh.check").post("")
                (target as TodoCheckListActivity).finish()
                ResultSuccess(Unit)
            } else {
                ResultFailure
            }.let {
                when (it) {
                    is ResultFailure -> logIfNotEmpty("创建失败")
                    is ResultSuccess -> Unit
                }
            }
            Unit
        }
        12 -> { val date = p1 as Date
            val s = TimeUtils.getSafeDateFormat("yyyy年MM月dd日").format(date)
            val cell = target as NoteHeaderCellView
            (cell.getItem(cell.absoluteAdapterPosition) as UINoteHeader).date = s
            cell.adapter.notifyItemChanged(cell.absoluteAdapterPosition); Unit }
        // The second argument is true exactly when the result is an ApiFailure.
        14 -> { val result = p1 as ApiResult<*>; TripPlanHistoryListActivity.loadHistory(target as TripPlanHistoryListActivity, result is ApiFailure); Unit }
        else -> { val d = p1 as RationaleDialogBuilder; d.action = ScheduleCreateContainerLauncher(target as FragmentScheduleCreate); Unit }
    }
}
