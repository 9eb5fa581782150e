package app.ui.backup

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.ui.TopAppBarWithNavigation
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import com.seldevex.v.ui.backup.AppDatabackupViewModel

// Pieces of the data sync screen (BackupScreens2) and the local backup screen (LocalBackupScreen),
// written from what the screens pass them.

/** Top bar of the data sync screen: back, title, and the sync result while items are selected. */
class DataSyncTopBar(
    private val onBackPressedDispatcher: OnBackPressedDispatcher?,
    private val model: AppDataManagerViewModel,
) {
    @Composable
    operator fun invoke() {
        TopAppBarWithNavigation(
            text = "数据同步",
            onNavigate = { onBackPressedDispatcher?.onBackPressed() },
            actions = { BackupScreens2.ProgressOverlay(model) }
        )
    }
}

/** Top bar of the local backup screen: back, title, and the button that makes a new backup. */
@Composable
fun BackupTopBar(activity: OnBackPressedDispatcher?, viewModel: AppDatabackupViewModel) {
    TopAppBarWithNavigation(
        text = "数据备份",
        onNavigate = { activity?.onBackPressed() },
        actions = { BackupTopBarButton(viewModel) }
    )
}

/** Click of one image-quality option: makes [value] the chosen status (0 compress, 1 original). */
class StatusOptionClick(private val status: MutableIntState, private val value: Int) : () -> Unit {
    override fun invoke() {
        status.intValue = value
    }
}

/** What a drop-down menu does with the index of the item chosen (CascadeMenuItems). */
typealias MenuSelectionHandler = (Int) -> Unit
