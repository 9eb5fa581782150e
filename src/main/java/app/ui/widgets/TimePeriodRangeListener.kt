/*
 * Keeps the popup's date labels in step with range selection. It also stores the chosen start day
 * in the shared LongRef, which the confirm listener falls back on when no range is selected.
 */
package app.ui.widgets

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.seldevex.v.ui.popup.SelectTimePeriodPopup
import kotlin.jvm.internal.Ref

// Range-select listener of the time-period popup.
internal class TimePeriodRangeListener(
    private val startMillisRef: Ref.LongRef,
    private val popup: SelectTimePeriodPopup,
) : CalendarView.OnCalendarRangeSelectListener {
    override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
        // Picking a start writes that date into both labels, so a one-day choice shows start equal
        // to end until an end day is picked.
        if (!isEnd) {
            startMillisRef.element = calendar.timeInMillis
            val binding = popup.binding
            val string = popup.buildDateSpan(calendar.timeInMillis, "开始日期")
            binding.tvStartDate.setText(string)
            val string2 = popup.buildDateSpan(calendar.timeInMillis, "结束日期")
            popup.binding.tvEndDate.setText(string2)
            return
        }
        val binding = popup.binding
        val string = popup.buildDateSpan(calendar.timeInMillis, "结束日期")
        binding.tvEndDate.setText(string)
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar) {}

    override fun onSelectOutOfRange(calendar: Calendar, isEnd: Boolean) {}
}
