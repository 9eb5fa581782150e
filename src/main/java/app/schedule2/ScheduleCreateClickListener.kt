/*
 * Handles clicks on the schedule-creation screen, with kind choosing the control that this
 * instance serves. Every branch gives haptic feedback, ignores clicks that arrive within 200 ms of
 * the last accepted one, acts on the fragment or its binding, and then records the time.
 * lastClickTime belongs to each instance, so the debounce never spans separate listeners. The save
 * branch copies the form into the fragment's schedule and, when a title is present, observes the
 * view model's calendarInsert result for as long as the fragment's view lifecycle lasts.
 */
package app.schedule2

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.location2.LambdaAdapter
import androidx.lifecycle.Observer
import app.playservices.AppUtils
import app.ui.edit.ResultHandlerFunction
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import com.seldevex.v.databinding.FragmentScheduleCreateLayoutBinding
import com.seldevex.v.ui.schedule.FragmentScheduleCreate

class ScheduleCreateClickListener(private val t: FragmentScheduleCreate, val kind: Int) : View.OnClickListener {
    /**
     * Starting at zero lets the first click pass, because elapsedRealtime counts from boot.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        when (kind) {
            0 // 结束时间
            -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // For example, with clicks at 1000 ms and 1150 ms the second is dropped, since 150
                // < 200. A third click at 1250 ms passes, because lastClickTime is still 1000. The
                // haptic feedback fires even for dropped clicks.
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                FragmentScheduleCreate.showTimeSheet(t, true, "结束时间")
                // The timestamp is taken after the action, so the 200 ms window counts from when
                // the action returned.
                lastClickTime = SystemClock.elapsedRealtime()
            }

            // Forwards the click to clickTargetView, which runs that view's own listener.
            1 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                (t.binding as FragmentScheduleCreateLayoutBinding).clickTargetView.performClick()
                lastClickTime = SystemClock.elapsedRealtime()
            }

            2 // 清空地址
            -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                (t.binding as FragmentScheduleCreateLayoutBinding).addressText.text = ""
                lastClickTime = SystemClock.elapsedRealtime()
            }

            3 // 保存
            -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                val b = t.binding as FragmentScheduleCreateLayoutBinding
                // The fields are copied into schedule before validation, so they stay on it even
                // when the save is refused.
                t.schedule.color = b.colorList.getSelect()
                t.schedule.title = b.titleInput.text.toString()
                t.schedule.address = b.addressText.text.toString()
                t.schedule.remark = b.remarkInput.text.toString()
                if (t.schedule.title.isEmpty()) {
                    // Only a title of zero length blocks the save; a title made only of spaces
                    // passes, because isEmpty does not trim.
                    AppUtils.logIfNotEmpty("请填写日程标题")
                } else {
                    // Each accepted save click attaches a new observer, and the result goes to
                    // ResultHandlerFunction with kind 15.
                    t.viewModel.calendarInsert(t.schedule).observe(t.viewLifecycleOwner, Observer(ResultHandlerFunction(t, 15)::invoke))
                }
                // The time is also recorded when validation fails, so a retry within 200 ms is
                // ignored.
                lastClickTime = SystemClock.elapsedRealtime()
            }

            4 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                // Asks for permissions with rationale kind 4, and the outcome continues in
                // LambdaAdapter bound to the fragment.
                PermissionHelper.requestPermissions(
                    t.requireActivity(),
                    rationale = PermissionRationale(4),
                    callback = LambdaAdapter(t, 15)
                )
                lastClickTime = SystemClock.elapsedRealtime()
            }

            // Kind 5 and any unlisted kind behave the same: both click sharedClickTargetView.
            5 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                (t.binding as FragmentScheduleCreateLayoutBinding).sharedClickTargetView.performClick()
                lastClickTime = SystemClock.elapsedRealtime()
            }

            6 // 开始时间
            -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                // false selects the start-time sheet, while branch 0 passes true for the end time.
                FragmentScheduleCreate.showTimeSheet(t, false, "开始时间")
                lastClickTime = SystemClock.elapsedRealtime()
            }

            else -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                (t.binding as FragmentScheduleCreateLayoutBinding).sharedClickTargetView.performClick()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
