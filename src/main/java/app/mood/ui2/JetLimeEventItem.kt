/*
 * Draws one diary entry as a JetLime timeline event. The entry's time picks the point icon, and
 * the caller's position places the point in the timeline style. The title column sits beside the
 * point, and a colored note card holds the body, with every handler built from the same viewModel
 * and item.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.mood.flow.MoodDiaryVo
import app.theme.ColorPalette.AppColors
import app.ui.actions.LambdaDispatcher
import com.pushpal.jetlime.EventPointType
import com.pushpal.jetlime.EventPosition
import com.pushpal.jetlime.JetLimeEvent
import com.pushpal.jetlime.JetLimeEventDefaults
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * One diary entry on the timeline; the point icon follows the time of day of the entry.
 */
@Composable
fun JetLimeEventItem(
    index: Int, item: MoodDiaryVo, position: EventPosition, viewModel: DiaryDetailsDeps
) {
    // The epoch-millisecond time is read in the device's default zone, so the hour, and with it
    // the icon, can change with the zone: 9 gives the first icon, 15 the second, and 0 to 6 or 19
    // to 23 the third.
    val hour = LocalDateTime.ofInstant(Instant.ofEpochMilli(item.time), ZoneId.systemDefault()).hour
    // Morning, afternoon and evening icons
    val iconRes = if (hour in 7..11) 2131231274 else if (hour in 12..18) 2131231144 else 2131231282
    // The two DiaryItemAction handlers differ only in their last argument, 0 or 1, and they and
    // the LambdaDispatcher are created anew on each recomposition.
    JetLimeEvent(
        style = JetLimeEventDefaults.eventStyle(
            position = position,
            pointType = EventPointType.custom(painterResource(iconRes)),
            pointFillColor = AppColors.eventPointFill,
            pointRadius = 10.dp,
            pointStrokeWidth = 0.dp,
            pointStrokeColor = AppColors.eventPointStroke
        ),
        additionalContent = {
            NoteTitleColumn(item)
        },
        content = {
            NoteComponents.ColoredNoteCard(
                item,
                Modifier.fillMaxWidth(),
                AppColors.brandSun,
                DiaryItemAction(viewModel, item, 0),
                DiaryItemAction(viewModel, item, 1),
                LambdaDispatcher(viewModel, item, 25)
            )
        }
    )
}
