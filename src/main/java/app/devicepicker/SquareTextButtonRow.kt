package app.devicepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.mood.ui2.MoodCalendarUi
import app.ui.shapeClickable

/**
 * Written from its caller (CaptureComposable's last case): the calendar's square button with a plain
 * [text]; a tap passes [text] to [onSelect], then runs [onClick].
 */
@Composable
fun MoodCalendarUi.SquareTextButton(modifier: Modifier?, text: String, onSelect: (Any?) -> Unit, onClick: () -> Unit) {
    Box(
        modifier = (modifier ?: Modifier).aspectRatio(1f).shapeClickable(onClick = { onSelect(text); onClick() }),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, fontSize = 25.sp)
    }
}
