package app.ui.outline

/**
 * A clock time "HH:mm" (or a span of minutes). get(1) is the minutes part, get(2) the hours part;
 * diff gives the span from an earlier time to this one, across midnight when this one is earlier.
 */
class TimeSpan private constructor(private val totalMinutes: Int) {
    constructor(time: String?) : this(parse(time))

    fun diff(start: TimeSpan): TimeSpan {
        var minutes = totalMinutes - start.totalMinutes
        if (minutes < 0) minutes += 24 * 60
        return TimeSpan(minutes)
    }

    fun get(field: Int): Int = when (field) {
        1 -> totalMinutes % 60
        2 -> totalMinutes / 60
        else -> totalMinutes
    }

    private companion object {
        fun parse(time: String?): Int {
            val parts = time.orEmpty().trim().split(":")
            val hours = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: 0
            val minutes = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
            return hours * 60 + minutes
        }
    }
}
