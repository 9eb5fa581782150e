/*
 * Draws one widget row: a label on the left, a flexible spacer, and a tinted icon button on the
 * right whose click is a PlaybackStarter built around the given MediaPlayer. The tint is read from
 * checkInState during composition, and the row height comes from the size passed in.
 */
package app.widget

import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextDefaults
import androidx.glance.unit.ColorProvider
import com.seldevex.v.R
import kotlinx.coroutines.CoroutineScope

internal class CheckInColumnContent(
    private val size: DpSize,
    private val checkInState: State<Boolean>,
    private val scope: CoroutineScope,
    private val player: MediaPlayer
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The row spans the full width with the card background drawable and takes its height from
        // size.height, so the caller decides how tall it is.
        Row(
            modifier = GlanceModifier.fillMaxWidth().height(size.height).background(ImageProvider(R.drawable.card_bg)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "自动打卡", modifier = GlanceModifier.padding(start = 16.dp), style = TextDefaults.defaultTextStyle.copy(fontSize = 16.sp)
            )
            // defaultWeight makes the spacer absorb all leftover width, which pushes the button to
            // the end of the row.
            Spacer(
                GlanceModifier.defaultWeight()
            )
            // Highlighted tint while checked in, black otherwise
            val color = if (checkInState.value) Color(0xFF02B881) else Color.Black
            // 50.dp and 3.dp reach ClickableIconImage as 50f and 3f; onClick is a PlaybackStarter
            // holding scope, player and the integer 1.
            ButtonContent.IconButton(
                modifier = GlanceModifier.background(Color.Transparent).cornerRadius(28.dp),
                provider = ImageProvider(R.drawable.ic_widget_checked_in),
                iconProvider = ImageProvider(R.drawable.ic_widget_auto_checked_in),
                filter = ColorFilter.tint(ColorProvider(color)),
                size = 50.dp,
                padding = 3.dp,
                onClick = PlaybackStarter(scope, player, 1)
            )
        }
    }
}
