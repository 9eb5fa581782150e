@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.trip.data

import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import app.blur.AppUtils
import app.trip.net.ApiFailure
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Codes 1–8 map to Gravity constants. Any other code throws NullPointerException.
 */
fun toGravity(side: Int): Int {
    return when (side) {
        1 -> {
            Gravity.NO_GRAVITY
        }

        2 -> {
            Gravity.LEFT
        }

        3 -> {
            Gravity.TOP
        }

        4 -> {
            Gravity.RIGHT
        }

        5 -> {
            Gravity.BOTTOM
        }

        6 -> {
            Gravity.CENTER
        }

        7 -> {
            Gravity.CENTER_HORIZONTAL
        }

        8 -> {
            Gravity.CENTER_VERTICAL
        }

        else -> {
            throw NullPointerException()
        }
    }
}

/**
 * True if either the horizontal or the vertical axis equals the mapped constant. For example, code
 * 2 with LEFT|TOP matches through LEFT. Code 1 (NO_GRAVITY) matches when either axis is unset.
 */
fun Int.matchesGravity(gravity: Int) = (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == toGravity(this)
        || (gravity and Gravity.VERTICAL_GRAVITY_MASK) == toGravity(this)


/**
 * 4 and 5 are true, 1–3 are false, and anything else throws.
 */
fun Int.isUpperLevel() = when (this) {
    1 -> {
        false
    }

    2 -> {
        false
    }

    3 -> {
        false
    }

    4 -> {
        true
    }

    5 -> {
        true
    }

    else -> {
        throw NullPointerException()
    }
}

/**
 * Passes 1–3 through unchanged and throws for anything else.
 */
fun Int.checkedLevel() = when (this) {
    1 -> {
        1
    }

    2 -> {
        2
    }

    3 -> {
        3
    }

    else -> {
        throw NullPointerException()
    }
}


fun Double.under(a: Double, b: Double) = sin(this) * a + b


/**
 * Example: (5 - 1) * 2 + 3 = 11.
 */
fun scaleOffset(x: Float, a: Float, b: Float, c: Float) = (x - a) * b + c

/**
 * This uses system display metrics, not a per-context density. Example: 16 dp at density 2.0 gives
 * 32.
 */
fun Float.toPixels(unit: Int): Int {
    return TypedValue.applyDimension(unit, this, Resources.getSystem().displayMetrics).roundToInt()
}


/**
 * Integer division truncates, so (10 - 3) / 2 + 1 = 4. A left of 0 throws ArithmeticException.
 */
fun stepOffset(width: Int, widthy: Int, left: Int, right: Int) = (width - widthy) / left + right

// paramName is the name reported when the view parameter is null
fun hapticTimestamp(view: View, feedbackConstant: Int, paramName: String): Long {
    view.performHapticFeedback(feedbackConstant)
    // Monotonic time since boot, not wall-clock time.
    return SystemClock.elapsedRealtime()
}


fun rememberCanceller(
    scope: CoroutineScope,
    composer: Composer,
): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}


/**
 * Throws NullPointerException if view or other is null.
 */
fun checkedBox(view: View?, value: Int, other: Any?): Int? {
    view!!
    val boxed: Int? = value
    other!!
    return boxed
}

/**
 * An offset of 1 returns the last element. An offset of 0 or greater than the size throws.
 */
fun fromEnd(offset: Int, list: List<*>) = list[list.size - offset]

fun appendInt(ag: Int, s: String): String {
    val sb = StringBuilder(s)
    return sb.append(ag).toString()
}

/**
 * Mutates the caller's builder: the number is appended first, then id.
 */
fun Long.appendTo(id: String, ag: StringBuilder): String {
    ag.append(this@appendTo)
    ag.append(id)
    return ag.toString()
}

fun appendUri(s: String, uri: Uri?): String {
    return StringBuilder(s).append(uri).toString()
}

fun joinThree(first: String, second: String, third: String): String {
    return StringBuilder(first).append(second).append(third).toString()
}

fun appendIntChar(builder: StringBuilder, value: Int, char: Char): String {
    builder.append(value)
    builder.append(char)
    return builder.toString()
}


fun intBetween(b: Int, t: String, a: String): StringBuilder {
    val c = StringBuilder(t)
    c.append(b)
    c.append(a)
    return c
}

fun builderOf(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}


fun errorResponse(ex: Exception, tag: String, code: Int, message: String): ApiFailure {
    Log.d(tag, ex.stackTraceToString())
    return ApiFailure(code, message)
}

/**
 * A non-null value throws ClassCastException.
 */
fun requireNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

fun logError(t: String, s: String, e: Throwable) {
    Log.e(s, StringBuilder(t).append(e).toString())
}


fun addPairs(key: String, key2: String, key3: ArrayList<Any?>, key4: String, key5: String) {
    key3.apply {
        add(AppUtils.toPair(key, key2))
        add(AppUtils.toPair(key4, key5))
    }
}

fun notifyName(state: Int): String = when (state) {
    1 -> "NOTIFY_LOGIN_SUCCESS"
    2 -> "NOTIFY_LOGIN_FAILED"
    3 -> "NOTIFY_LOGIN_CANCEL"
    4 -> "NOTIFY_LOGOUT"
    5 -> "NOTIFY_RESET_STATUS"
    else -> throw NullPointerException()
}

/**
 * Unknown codes return the string "null", not a null reference.
 */
fun jsonTokenName(jsonToken: Int) = when (jsonToken) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}


fun jsonTokenLabel(jsonToken: Int) = when (jsonToken) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}
