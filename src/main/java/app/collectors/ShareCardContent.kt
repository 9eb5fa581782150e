/*
 * Renders two rows split by one inset divider. A tap only forwards JoinChannelDestination or
 * SettingsDestination to onNavigation.
 */
package app.collectors

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.share.Destination
import app.share.JoinChannelDestination
import app.share.SettingsDestination
import app.theme.ColorPalette.AppColors
import app.ui.Divider
import app.ui.card.IconTextRow
import com.seldevex.v.R

@Composable
fun ColumnScope.ShareCardContent(onNavigation: (Destination) -> Unit) {
    // The ColumnScope receiver means this must be called inside a Column, which stacks the rows
    // and the divider vertically.
    IconTextRow(
        text = "加入QQ频道",
        itemIcon = R.drawable.xc_share_icon,
        0,
        null,
        onClick = {
            onNavigation(JoinChannelDestination)
        }
    )
    Divider(
        Modifier.padding(horizontal = 16.dp),
        color = AppColors.brandPeach.copy(alpha = 0.3f)
    )
    IconTextRow(
        text = "更多设置",
        itemIcon = R.drawable.settings_icon,
        0,
        null,
        onClick = {
            onNavigation(SettingsDestination)
        }
    )
}
