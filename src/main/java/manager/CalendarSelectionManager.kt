package manager

/** Decides which days of a single-row calendar may be selected (the calendar calls none of its members yet). */
interface CalendarSelectionManager
