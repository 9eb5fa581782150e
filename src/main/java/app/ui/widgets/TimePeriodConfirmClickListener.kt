/*
 * Turns the calendar selection into a SelectPeriodDate for the popup's callback, then closes the
 * popup. With a range selected, the period runs from the start of the first day to the end of the
 * last, and periodType is the day count. With no range, it covers the single day stored in
 * startMillis by the range listener.
 */
package app.ui.widgets

import android.view.View
import app.playservices.AppUtils
import app.textlayout.DateUtils2
import com.seldevex.v.ui.edit.models.SelectPeriodDate
import com.seldevex.v.ui.popup.SelectTimePeriodPopup
import kotlin.jvm.internal.Ref

// Confirm-button click of the time-period popup (multi-day vs single-day).
internal class TimePeriodConfirmClickListener(
    private val popup: SelectTimePeriodPopup,
    private val minDays: Int,
    private val startMillis: Ref.LongRef,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val callback = popup.callback
        val selectCalendarRange = popup.binding.calendarView.selectCalendarRange
        if (selectCalendarRange.isNotEmpty()) {
            val startCalendar = selectCalendarRange.first()
            val endCalendar = selectCalendarRange.last()
            val startTime = DateUtils2.dateCn
            val tripStartTime = DateUtils2.startOfDay(startCalendar.timeInMillis)
            val tripEndTime = DateUtils2.endOfDay(endCalendar.timeInMillis)
            // A range that is too short logs the message and returns before dismiss, so the popup
            // stays open; for example, minDays 3 with 2 selected days is rejected.
            if (minDays > popup.binding.calendarView.selectCalendarRange.size) {
                AppUtils.logIfNotEmpty("出行时间不能小于${minDays}天")
                return
            }
            val daysCount = popup.binding.calendarView.selectCalendarRange.size
            callback.invoke(
                SelectPeriodDate(
                    startTime = tripStartTime,
                    endTime = tripEndTime,
                    periodType = daysCount
                )
            )
        } else {
            val startTime = DateUtils2.dateCn
            val tripStartTime = DateUtils2.startOfDay(startMillis.element)
            val tripEndTime = DateUtils2.endOfDay(startMillis.element)
            // The single-day path counts as one day, so any minDays above 1 rejects it.
            if (minDays > 1) {
                AppUtils.logIfNotEmpty("出行时间不能小于${minDays}天")
                return
            }
            callback.invoke(
                SelectPeriodDate(
                    startTime = tripStartTime,
                    endTime = tripEndTime,
                    periodType = 1
                )
            )
        }

        popup.dismiss()
    }
}
