package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class IconButtonUpdate(
    val icon: ImageVector,
    val modifier: Modifier,
    val elevation: Float,
    val tint: Long,
    val label: String,
    val onClick: () -> Unit,
    val flags: Int
) : @Composable () -> Unit {
    /**
     * Compose supplies the flags, not the captured ones, so nothing forces the restarted
     * call to recompose rather than skip.
     */
    @Composable override fun invoke() {
        VectorIconButton(
            icon,
            modifier,
            androidx.compose.ui.unit.Dp(elevation),
            androidx.compose.ui.graphics.Color(tint.toULong()),
            label,
            onClick,
        )
    }
}
