package app.collectors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

class NavigationComposable(
    val baseFlags: Int,
    val kind: Int,
    val onNavigation: (Any?) -> Unit,
) : @Composable () -> Unit {
    /**
     * Compose supplies the flags; baseFlags is not passed on. kind 0 gives
     * content, 1 the toolbar, and any other value the top panel.
     */
    @Composable override fun invoke() {
        return when (kind) {
            0 -> {
                SettingsPanel(onNavigation)
            }
            1 -> {
                ToolbarPanel(onNavigation)
            }
            else -> {
                SchedulePanel(onNavigation)
            }
        }
    }
}
