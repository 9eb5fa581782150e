/*
 * Wraps the Material 3 time picker in a class that holds its state, so the caller reads the chosen
 * hour and minute from the same TimePickerState it passed in.
 */
package app.mood.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class TimePickerColumnContent(
    private val timePickerState: TimePickerState
) {
    @Composable
    fun ColumnScope.Content() {
        TimePicker(
            state = timePickerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}
