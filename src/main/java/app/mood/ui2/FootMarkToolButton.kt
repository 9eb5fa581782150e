package app.mood.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
    IconButton(onClick = { onClick() }, modifier = modifier) {
        Icon(painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)
    }
}
