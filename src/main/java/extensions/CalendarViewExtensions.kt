package extensions

import android.content.res.Resources
import android.text.format.DateUtils

/** Scaled pixels to screen pixels. */
val Float.sp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

val Int.sp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

/** True for a null or empty list. */
fun Collection<*>?.isNullOrEmptyList(): Boolean = this == null || this.isEmpty()

/** Whether these epoch milliseconds fall on today (device time zone). */
fun Long.isTodayMillis(): Boolean = DateUtils.isToday(this)
