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
     * p2 is ignored; the flags come from $changed with the low bit set, so the call is forced.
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
