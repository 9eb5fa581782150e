package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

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
) : Function2<Composer?, Int, Unit> {
    /**
     * p2 is ignored; the flags come from $changed with the low bit set, so the call is forced.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        TopAppBarWithNavigation(
            router,
            navigate,
            pos,
            color,
            composable,
            p1,
            updateChangedFlags(`$changed` or 1),
            `$default`,
        )
    }
}
