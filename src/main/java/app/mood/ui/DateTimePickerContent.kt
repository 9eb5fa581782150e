/*
 * Holds the picker's visibility flag, the date and time callbacks and the selected time, and
 * passes them unchanged to dateTimeRow when invoked inside composition.
 */
package app.mood.ui

import androidx.compose.runtime.Composable

class DateTimePickerContent(
    private val showPicker: Boolean,
    private val onSelectDate: () -> Unit,
    private val onSelectTime: () -> Unit,
    private val selectedTime: Long
) {
    @Composable
    operator fun invoke() {
        dateTimeRow(
            showPicker,
            onSelectDate,
            onSelectTime,
            selectedTime
        )
    }
}
