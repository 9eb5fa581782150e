package app.mood.flow

/**
 * 心情日记日历数据。
 */
data class MoodDiaryCalendarData(
    val year: String,
    val km: String?,
    val footCount: String,
    val dates: List<Any?>,
)
