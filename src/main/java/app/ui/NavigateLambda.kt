package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Restarts TopAppBarWithNavigation with the captured arguments; composable may be null.
 */
class NavigateLambda(
    private val router: String,
    private val navigate: () -> Unit,
    private val pos: Float,
    private val color: Long,
    private val composable: (@Composable RowScope.() -> Unit)?,
    private val `$changed`: Int,
    private val `$default`: Int,
) : @Composable () -> Unit {
    /**
     * Compose supplies the flags; $changed and $default are not passed on, so the call is not forced.
     */
    @Composable override fun invoke() {
        TopAppBarWithNavigation(
            router,
            navigate,
            pos.dp,
            Color(color.toULong()),
            composable ?: {},
        )
    }
}
