/*
 * Renders one backup UI piece chosen by kind: 0 gives the backup screen, 1 the selection bar, any
 * other value the progress overlay.
 */
package app.ui.backup

import androidx.compose.runtime.Composable
import com.seldevex.v.ui.backup.AppDataManagerViewModel

internal class BackupScreenContent(
    private val viewModel: AppDataManagerViewModel,
    flags: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> BackupScreens2.BackupScreen(viewModel)
            1 -> BackupScreens2.SelectionBar(viewModel)
            else -> BackupScreens2.ProgressOverlay(viewModel)
        }
    }
}
