package listeners

import androidx.core.view.isVisible
import com.kizitonwose.calendar.core.CalendarMonth
import androidx.fragment.app.Fragment
import com.seldevex.app.mood.databinding.MoodFragmentCalendarListLayoutBinding
import java.time.YearMonth

/**
 * The month calendar's scroll listener ([kind] 3, MoodFragmentCalendarList): the "today" button shows
 * only while another month than the current one is in view.
 */
class MonthScrollListener(
    private val binding: MoodFragmentCalendarListLayoutBinding,
    private val fragment: Fragment,
    private val kind: Int,
) : (CalendarMonth) -> Unit {
    override fun invoke(month: CalendarMonth) {
        binding.gotoToday.isVisible = month.yearMonth != YearMonth.now()
    }
}
