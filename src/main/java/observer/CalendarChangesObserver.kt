package observer

/** Told of the changes of a single-row calendar (the calendar calls none of its members yet). */
interface CalendarChangesObserver
