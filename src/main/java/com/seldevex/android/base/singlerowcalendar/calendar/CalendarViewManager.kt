package com.seldevex.android.base.singlerowcalendar.calendar

/** Builds the day views of a [SingleRowCalendar] (the calendar calls none of its members yet). */
interface CalendarViewManager
