package app.calendar4

import com.kizitonwose.calendar.core.DayPosition as DayType
import java.io.Serializable
import java.time.LocalDate

/** 日历的日期数据类 */
data class CalendarDay(val date: LocalDate, val position: DayType) : Serializable
