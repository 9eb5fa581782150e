package dimens

import android.content.res.Resources
import android.util.TypedValue

// Density-independent pixels to screen pixels, in the forms the app's views and decorations use.

private val density: Float
    get() = Resources.getSystem().displayMetrics.density

private fun toPx(value: Float): Float = value * density

private fun toPxInt(value: Float): Int = (toPx(value) + 0.5f).toInt()

val Int.dp: Int
    get() = toPxInt(this.toFloat())

val Float.dp: Float
    get() = toPx(this)

@JvmName("dpOf")
fun Int.dp(): Int = toPxInt(this.toFloat())

fun dp(value: Int): Int = toPxInt(value.toFloat())

fun dp(value: Float): Float = toPx(value)

fun dpToPx(value: Int): Int = toPxInt(value.toFloat())

fun dpToPx(value: Float): Int = toPxInt(value)

fun dp2px(value: Int): Int = toPxInt(value.toFloat())

fun dp2px(value: Float): Int = toPxInt(value)

fun floatDpToPx(value: Float): Int = toPxInt(value)

val Int.dp2px: Int
    get() = toPxInt(this.toFloat())

fun dpF(value: Float): Float = toPx(value)

val Float.dpF: Float
    get() = toPx(this)

/** The same conversions for callers that name them on an object. */
object Dimens {

    @JvmStatic
    fun dp(value: Float): Float = toPx(value)

    @JvmStatic
    fun dpToPx(value: Float): Int = toPxInt(value)

    @JvmStatic
    fun dpToPxInt(value: Int): Int = toPxInt(value.toFloat())

    @JvmStatic
    fun dpInt(value: Int): Int = toPxInt(value.toFloat())

    @JvmStatic
    fun dp(value: Int): Int = toPxInt(value.toFloat())

    @JvmStatic
    fun dpToPx(value: Int): Int = toPxInt(value.toFloat())

    /** [value] in the given TypedValue unit (1 = dip) as whole pixels. */
    @JvmStatic
    fun toPixels(value: Float, unit: Int): Int =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).toInt()
}
