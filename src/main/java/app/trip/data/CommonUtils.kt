/*
 * Stateless helpers for the screens: haptic click timestamps, local-time arithmetic through
 * Calendar, string joins, and access to LiveEventBus channels.
 */
package app.trip.data

import android.os.SystemClock
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

/** Click timing, small time-of-day arithmetic and string joins shared by the screens. */
object CommonUtils {

    /** Gives [view] the haptic [feedback] and returns the click time from SystemClock.elapsedRealtime. */
    @JvmStatic
    fun hapticAndTimestamp(view: View, feedback: Int, name: String): Long {
        view.performHapticFeedback(feedback)
        return SystemClock.elapsedRealtime()
    }

    /**
     * Both this and currentClickTime just forward to hapticAndTimestamp, so all three give
     * identical results.
     */
    @JvmStatic
    fun elapsedRealtime(view: View, feedback: Int, name: String): Long = hapticAndTimestamp(view, feedback, name)

    @JvmStatic
    fun currentClickTime(view: View, feedback: Int, name: String): Long = hapticAndTimestamp(view, feedback, name)

    /** The clicked [position], boxed for the item-click callbacks. */
    @JvmStatic
    fun boxChecked(view: View, position: Int, item: Any?): Int = position

    /**
     * Subtracts before scaling, for example (5 - 3) * 2 + 1 = 5.
     */
    @JvmStatic
    fun scaleAndOffset(first: Float, second: Float, scale: Float, offset: Float): Float = (first - second) * scale + offset

    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)

    /**
     * Counts from the end starting at 1, so index 1 gives the last element. Index 0 reads
     * list[size] and throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T> getFromEnd(index: Int, list: List<T>): T = list[list.size - index]

    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = TimeUtils.millis2String(millis, pattern)

    @JvmStatic
    fun formatTime(millis: Long, format: java.text.DateFormat): String = TimeUtils.millis2String(millis, format)

    /** Hour, minute and second of the day at [millis], local time. */
    @JvmStatic
    fun toHourMinuteSecond(millis: Long): Triple<Long, Long, Long> {
        // Uses the default time zone, so the same millis can give different fields on devices set
        // to different zones.
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        return Triple(
            calendar.get(Calendar.HOUR_OF_DAY).toLong(),
            calendar.get(Calendar.MINUTE).toLong(),
            calendar.get(Calendar.SECOND).toLong()
        )
    }

    /**
     * Long arithmetic avoids Int overflow for large inputs; for example 1:30:15 gives (60 + 30) *
     * 60 + 15 = 5415 s, or 5,415,000 ms. Values are not range-checked.
     */
    @JvmStatic
    fun toMillis(hour: Int, minute: Int, second: Int): Long = ((hour * 60L + minute) * 60L + second) * 1000L

    @JvmStatic
    fun toMillisOfDay(hour: Int, minute: Int): Long = toMillis(hour, minute, 0)

    /** Local midnight of the day holding [millis]. */
    @JvmStatic
    fun startOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * A null second or value is rendered as "null" by String concatenation.
     */
    @JvmStatic
    fun concatThree(first: String, second: Any?, third: String): String = first + second + third

    @JvmStatic
    fun appendFormat(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix

    /**
     * The prefix comes first despite the parameter order: (5, "x") gives "x5".
     */
    @JvmStatic
    fun concatIntAndString(value: Int, prefix: String): String = prefix + value

    /**
     * Appends to the caller's builder, so it mutates that builder, and the returned string
     * includes anything the builder already held.
     */
    @JvmStatic
    fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** The app-wide event channel of [key] (LiveEventBus). */
    @JvmStatic
    fun eventChannel(key: String): com.jeremyliao.liveeventbus.core.Observable<Any> =
        com.jeremyliao.liveeventbus.LiveEventBus.get(key)
}

