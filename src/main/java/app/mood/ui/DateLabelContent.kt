/*
 * Shows a calendar icon beside a timestamp formatted with the shared date format. Only the date
 * text is tappable, and a tap calls the supplied callback. A fixed spacer ends the row.
 */
package app.mood.ui

import app.ui.shapeClickable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.textlayout.DateUtils2
import app.theme.ColorPalette.AppColors
import app.textlayout.DateUtils2.FORMAT
import app.ui.VectorIcon
import app.ui.WidthSpacer

/**
 * The receiver ties calls to an AnimatedVisibility content block, though the body uses nothing
 * from that scope.
 */
@Composable
fun AnimatedVisibilityScope.DateLabelContent(timeMillis: Long, onDatePick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        VectorIcon(Icons.Filled.DateRange, null, Modifier.size(18.dp))
        // The click modifier comes after the padding, so the 5 dp gap and the icon are not
        // tappable.
        val datePickerModifier = Modifier.padding(start = 5.dp).shapeClickable(onClick = onDatePick)
        Text(
            DateUtils2.formatDate(timeMillis, FORMAT),
            modifier = datePickerModifier,
            color = AppColors.brandInk,
            fontSize = 15.sp,
        )
        WidthSpacer(10)
    }
}
