package screens

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.view.WeekDayBinder

/**
 * Day cells of MoodFragmentCalendarList's week strip (weekCalendarView): each cell shows its day of the
 * month.
 */
class WeekStripDayBinder : WeekDayBinder<ViewContainer> {
    override fun create(view: View): ViewContainer = ViewContainer(view)

    override fun bind(container: ViewContainer, data: WeekDay) {
        (container.view as? TextView)?.text = data.date.dayOfMonth.toString()
    }
}
