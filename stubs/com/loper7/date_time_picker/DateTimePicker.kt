// Stand-in for io.github.loper7:date-time-picker (not served by the registry): the date and time
// wheel picker, built here from android.widget.NumberPicker columns, with the members the app calls.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.loper7.date_time_picker.controller.DateTimeController
import java.util.Calendar

/**
 * The library reads its own layout attributes for colours, text sizes and labels and draws its own
 * wheels; this stub reads none of them and shows a plain NumberPicker per column followed by a
 * TextView label, so columns, labels and date limits change only through the setters below.
 */
class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Column kinds, as in DateTimeConfig: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second. */
    private var displayType = intArrayOf(0, 1, 2, 3, 4)
    private var minMillis = 0L
    private var maxMillis = 0L
    private val labels = arrayOf("年", "月", "日", "时", "分", "秒")
    private val calendar = Calendar.getInstance()
    private var listener: ((Long) -> Any?)? = null
    private val pickers = arrayOfNulls<NumberPicker>(6)

    /** Applies the columns' changes to the date. */
    val controller = DateTimeController(this)

    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        build()
    }

    fun setDisplayType(types: IntArray?) {
        displayType = types ?: intArrayOf(0, 1, 2, 3, 4, 5)
        build()
    }

    fun setMinMillisecond(millisecond: Long) {
        minMillis = millisecond
        if (calendar.timeInMillis < millisecond) calendar.timeInMillis = millisecond
        refresh()
    }

    fun setMaxMillisecond(millisecond: Long) {
        maxMillis = millisecond
        if (millisecond > 0 && calendar.timeInMillis > millisecond) calendar.timeInMillis = millisecond
        refresh()
    }

    fun getMillisecond(): Long = calendar.timeInMillis

    @JvmOverloads
    fun setLabelText(
        year: String = labels[0], month: String = labels[1], day: String = labels[2],
        hour: String = labels[3], min: String = labels[4], second: String = labels[5]
    ) {
        arrayOf(year, month, day, hour, min, second).copyInto(labels)
        build()
    }

    fun setOnDateTimeChangedListener(callback: ((Long) -> Any?)?) {
        listener = callback
    }

    private fun build() {
        removeAllViews()
        pickers.fill(null)
        for (type in displayType) {
            if (type !in 0..5) continue
            val picker = NumberPicker(context)
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            picker.setOnValueChangedListener(controller::onValueChange)
            pickers[type] = picker
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply { text = labels[type] })
        }
        refresh()
    }

    /** The column [column] now shows [value]. */
    fun onColumnPicked(column: NumberPicker?, value: Int) {
        val type = pickers.indexOf(column)
        if (type >= 0) onPicked(type, value)
    }

    private fun onPicked(type: Int, value: Int) {
        val field = fields[type]
        if (type == 1) calendar.set(field, value - 1) else calendar.set(field, value)
        if (minMillis > 0 && calendar.timeInMillis < minMillis) calendar.timeInMillis = minMillis
        if (maxMillis > 0 && calendar.timeInMillis > maxMillis) calendar.timeInMillis = maxMillis
        refresh()
        listener?.invoke(calendar.timeInMillis)
    }

    private fun refresh() {
        for (type in 0..5) {
            val picker = pickers[type] ?: continue
            val field = fields[type]
            val min: Int
            val max: Int
            when (type) {
                0 -> {
                    val now = calendar.get(Calendar.YEAR)
                    min = if (minMillis > 0) yearOf(minMillis) else now - 100
                    max = if (maxMillis > 0) yearOf(maxMillis) else now + 100
                }
                1 -> { min = 1; max = 12 }
                else -> { min = calendar.getActualMinimum(field); max = calendar.getActualMaximum(field) }
            }
            picker.minValue = min
            picker.maxValue = max
            picker.value = if (type == 1) calendar.get(field) + 1 else calendar.get(field)
        }
    }

    private fun yearOf(millis: Long): Int = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)
}
