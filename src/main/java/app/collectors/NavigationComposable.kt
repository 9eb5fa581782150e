package app.collectors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class NavigationComposable(
    val baseFlags: Int,
    val kind: Int,
    val onNavigation: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * The changedFlag argument is ignored. baseFlags or 1 forces recomposition. kind 0 gives
     * content, 1 the toolbar, and any other value the top panel.
     */
    override fun invoke(composer: Composer, changedFlag: Int) {
        return when (kind) {
            0 -> {
                ContentPanel(onNavigation, composer, updateChangedFlags(baseFlags or 1))
            }
            1 -> {
                ToolbarPanel(onNavigation, composer, updateChangedFlags(baseFlags or 1))
            }
            else -> {
                TopPanel(onNavigation, composer, updateChangedFlags(baseFlags or 1))
            }
        }
    }
}
