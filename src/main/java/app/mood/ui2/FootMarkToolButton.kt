package app.mood.ui2

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * An icon button of the footprint screen: shows the drawable [iconRes] and runs [onClick] when tapped
 * (a ClickAction that holds the same drawable id and the FootMarkViewModel). Written from its caller,
 * ComposableSwitchLambda.
 */
@Composable
fun FootMarkToolButton(modifier: Modifier, iconRes: Int, onClick: () -> Any?) {
    TextButton(onClick = { onClick() }, modifier = modifier) {
        Icon(painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)
        Text("轨迹回放", color = AppColors.brandInk, modifier = Modifier.padding(start = 4.dp))
    }
}
