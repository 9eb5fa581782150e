/*
 * Builds a three-row settings list inside the caller's Column. Each row reports a different
 * Destination through onNavigation when tapped, and the function keeps no state of its own.
 */
package app.collectors

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.share.Destination
import app.share.DataManagementDestination
import app.share.NotificationDestination
import app.share.LabDestination
import app.theme.ColorPalette.AppColors
import app.ui.Divider
import app.ui.card.IconTextRow
import com.seldevex.v.R

@Composable
fun ColumnScope.SettingsCardContent(onNavigation: (Destination) -> Unit) {
    IconTextRow(
        text = "数据管理",
        itemIcon = R.drawable.db_icon1,
        0,
        null,
        onClick = { onNavigation(DataManagementDestination) }
    )
    // Uses the same 16dp side inset and brandPeach at 30% alpha as the other card contents, so the
    // cards look alike.
    Divider(
        Modifier.padding(horizontal = 16.dp),
        color = AppColors.brandPeach.copy(alpha = 0.3f)
    )
    IconTextRow(
        text = "通知管理",
        itemIcon = R.drawable.ha_icon1,
        0,
        null,
        onClick = { onNavigation(NotificationDestination) }
    )
    Divider(
        Modifier.padding(horizontal = 16.dp),
        color = AppColors.brandPeach.copy(alpha = 0.3f)
    )
    // This is the last row and has no trailing divider.
    IconTextRow(
        text = "实验室",
        itemIcon = R.drawable.jy_icon1,
        0,
        null,
        onClick = { onNavigation(LabDestination) }
    )
}
