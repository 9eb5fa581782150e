package screens

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.seldevex.app.mood.vm.FootMarkCalendarViewModel
import java.time.LocalDate
import java.time.ZoneId
import com.kizitonwose.calendar.view.MonthDayBinder as CalendarMonthDayBinder

/** The view of one day of the footprint calendar: its text. */
class DayViewContainer(view: View) : ViewContainer(view) {
    val textView = view as TextView
}

/**
 * Draws the days of the footprint month calendar (MoodFragmentCalendarList): the day of month, in
 * [outColor] for days of the neighbouring months, [todayColor] for [today], [markColor] for days with
 * footprints in the fragment's view model, [dayColor] otherwise.
 */
class MonthDayBinder(
    private val today: LocalDate,
    private val fragment: Fragment,
    private val outColor: Int,
    private val todayColor: Int,
    private val markColor: Int,
) : CalendarMonthDayBinder<DayViewContainer> {
    private val dayColor = android.graphics.Color.DKGRAY

    // The fragment's own view model (made by the same factory, so the instance it already holds).
    private val viewModel by lazy {
        ViewModelProvider(fragment, ExtrasFactory.INSTANCE())[FootMarkCalendarViewModel::class.java]
    }

    override fun create(view: View): DayViewContainer = DayViewContainer(view)

    override fun bind(container: DayViewContainer, data: CalendarDay) {
        val textView = container.textView
        textView.text = data.date.dayOfMonth.toString()
        val dayStart = data.date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val marks = viewModel.footMarks.value?.get(dayStart) ?: 0
        textView.setTextColor(
            when {
                data.position != DayPosition.MonthDate -> outColor
                data.date == today -> todayColor
                marks > 0 -> markColor
                else -> dayColor
            }
        )
    }
}
