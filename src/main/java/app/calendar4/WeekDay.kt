package app.calendar4

import com.kizitonwose.calendar.core.WeekDayPosition as SettingKey
import java.io.Serializable
import java.time.LocalDate

/** 周日期数据类 */
data class WeekDay(val date: LocalDate, val position: SettingKey) : Serializable
