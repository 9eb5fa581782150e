package initializers

import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Locale

/**
 * Lazy values of a fragment, written from their caller FragmentFootMarkDetails; [kind] 8: the days,
 * Monday to Sunday, of the week of the activity's "time" extra (now when absent).
 */
class FragmentLazyInitializer(private val fragment: Fragment, private val kind: Int) : () -> ArrayList<Long> {
    override fun invoke(): ArrayList<Long> {
        val time = fragment.requireActivity().intent?.getLongExtra("time", System.currentTimeMillis())
            ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = time
        val dates = ArrayList<Long>()
        for (day in Calendar.MONDAY..Calendar.SATURDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, day)
            dates.add(calendar.timeInMillis)
        }
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        dates.add(calendar.timeInMillis)
        return dates
    }
}
