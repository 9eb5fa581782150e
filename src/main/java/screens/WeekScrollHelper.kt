package screens

import com.kizitonwose.calendar.core.Week

/** The week strip of the footprint calendar (MoodFragmentCalendarList). */
object WeekScrollHelper {
    /** The strip's scroll listener: the strip follows the month calendar, so a scroll needs no action. */
    val scrollListener: (Week) -> Unit = {}
}
