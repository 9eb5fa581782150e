package formatting

import java.util.Locale

/** Route and distance figures as the summaries show them. */
object BoxingHelper {

    /** [seconds] as days, hours and minutes ("1天2小时5分"), or seconds when shorter than a minute. */
    @JvmStatic
    fun formatDuration(seconds: Long): String = app.util2.formatDuration(seconds)

    /** [meters] as metres below one kilometre ("850m"), else kilometres with one decimal ("1.2km"). */
    @JvmStatic
    fun formatDistance(meters: Double): String =
        if (meters < 1000.0) "${meters.toLong()}m" else String.format(Locale.US, "%.1fkm", meters / 1000.0)
}
