package app.export.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mood.ui2.FootMarkActionLambda
import app.mood.ui2.FootMarkIconContent
import app.mood.ui2.FootMarkScreens

/** The footprint map's round icon button ([iconRes]), shown only while [visible]. */
@Composable
fun FootMarkScreens.ScaleVisibility(visible: Boolean, iconRes: Int, onClick: FootMarkActionLambda, modifier: Modifier) {
    AnimatedVisibility(visible = visible, modifier = modifier) {
        FootMarkIconContent(iconRes, onClick)
    }
}
