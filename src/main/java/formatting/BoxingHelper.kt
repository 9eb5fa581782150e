package formatting

import com.blankj.utilcode.util.SpanUtils
import java.util.Locale

/** Route and distance figures as the summaries show them: large numbers with small units. */
object BoxingHelper {

    /** [seconds] as days, hours and minutes ("1d2h5m"). */
    @JvmStatic
    fun formatDuration(seconds: Long): CharSequence = app.blur.AppUtils.formatDuration(seconds)

    /** [meters] as metres below one kilometre ("850m"), else kilometres with one decimal ("1.2km"). */
    @JvmStatic
    fun formatDistance(meters: Double): CharSequence {
        val spans = SpanUtils()
        if (meters < 1000.0) {
            spans.append(meters.toLong().toString()).setFontSize(16, true)
            spans.append("m").setFontSize(10, true)
        } else {
            spans.append(String.format(Locale.US, "%.1f", meters / 1000.0)).setFontSize(16, true)
            spans.append("km").setFontSize(10, true)
        }
        return spans.create()
    }
}
