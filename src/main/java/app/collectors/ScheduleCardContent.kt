/*
 * Lays out four tappable icon rows with an inset divider between each pair. None of the rows
 * navigates itself: each tap only hands a fixed Destination to onNavigation, so the caller decides
 * what happens. From top to bottom the rows report Itinerary, TripTipsHistory, GalveDex and Guide.
 */
package app.collectors

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.share.Destination
import app.share.TripTipsHistoryDestination
import app.share.GalveDexDestination
import app.share.ItineraryDestination
import app.share.GuideDestination
import app.theme.ColorPalette.AppColors
import app.ui.Divider
import app.ui.card.IconTextRow
import com.seldevex.v.R

@Composable
fun ColumnScope.ScheduleCardContent(onNavigation: (Destination) -> Unit) {
    // The unnamed 0 and null follow named arguments, which Kotlin accepts only because text and
    // itemIcon are IconTextRow's first two parameters.
    IconTextRow(
        text = "我的行程",
        itemIcon = R.drawable.icon1,
        0,
        null,
        onClick = { onNavigation(ItineraryDestination) }
    )
    // Dividers sit only between rows, so none follows the last row.
    Divider(
        Modifier.padding(horizontal = 16.dp),
        color = AppColors.brandPeach.copy(alpha = 0.3f)
    )
    IconTextRow(
        text = "我的攻略",
        itemIcon = R.drawable.icon2,
        0,
        null,
        onClick = { onNavigation(TripTipsHistoryDestination) }
    )
    Divider(
        Modifier.padding(horizontal = 16.dp),
        color = AppColors.brandPeach.copy(alpha = 0.3f)
    )
    IconTextRow(
        text = "我的游记",
        itemIcon = R.drawable.icon3,
        0,
        null,
        onClick = { onNavigation(GalveDexDestination) }
    )
    Divider(
        Modifier.padding(horizontal = 16.dp),
        color = AppColors.brandPeach.copy(alpha = 0.3f)
    )
    IconTextRow(
        text = "我的日程",
        itemIcon = R.drawable.day_schedule,
        0,
        null,
        onClick = { onNavigation(GuideDestination) }
    )
}
