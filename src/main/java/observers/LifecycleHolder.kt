package observers

import com.seldevex.app.mood.databinding.MoodFragmentCalendarListLayoutBinding

/**
 * A screen's refresh on new data, written from its caller; [kind] 11 (MoodFragmentCalendarList): both
 * calendars redraw their days.
 */
class LifecycleHolder(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val binding = target as MoodFragmentCalendarListLayoutBinding
        binding.calendarView.notifyCalendarChanged()
        binding.weekCalendarView.notifyCalendarChanged()
    }
}
