package app.ui.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.actions.ActionHandler

/**
 * The actions slot of a top bar (SheetContent passes it to TopAppBarWithNavigation): the bar's cascade
 * menu, [TopBarActions], with its [expanded] state, the [state] it reads and its [handler]. [kind] is the
 * caller's variant (2 for the sheet).
 */
class CascadeMenuLambda(
    private val expanded: MutableState<Boolean>,
    private val state: State<*>,
    private val kind: Int,
    private val handler: ActionHandler,
) : Function3<RowScope, Composer, Int, Unit> {
    // The slot is called in its compiled form (scope, composer, changed flags); the menu is composed
    // through a composable lambda of the same form.
    private val content: @Composable RowScope.() -> Unit = { TopBarActions(expanded, state, handler) }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        ((content as Any) as Function3<RowScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
