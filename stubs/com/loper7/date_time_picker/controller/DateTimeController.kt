// Stand-in for io.github.loper7:date-time-picker (not served by the registry): the controller that ties the
// picker's number columns to its date; a column's new value is applied to the date of its DateTimePicker.
package com.loper7.date_time_picker.controller

import android.widget.NumberPicker
import com.loper7.date_time_picker.DateTimePicker

class DateTimeController(private val picker: DateTimePicker) {

    /** A column of [picker] changed from [oldVal] to [newVal]. */
    fun onValueChange(numberPicker: NumberPicker?, oldVal: Int, newVal: Int) {
        picker.onColumnPicked(numberPicker, newVal)
    }
}
