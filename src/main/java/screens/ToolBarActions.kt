package screens

import androidx.compose.runtime.Composable
import app.ui.backup.BackupScreens
import app.ui.backup.BackupScreens2
import app.ui.backup.NavHostBuilderAction
import com.seldevex.v.ui.backup.AppDataManagerViewModel

// The top bar actions of the data screens under the names ComposeSlots uses; each is the screen's own
// (BackupScreens2's data sync bar, BackupScreens' cloud storage bar).

/** What the cloud storage bar's actions act on: the navigation to the add-cloud screen. */
typealias ToolBarModel = NavHostBuilderAction

/** The data sync top bar's actions: the sync result while items are selected. */
@Composable
fun AppDataTopBarActions(model: AppDataManagerViewModel) = BackupScreens2.ProgressOverlay(model)

/** The cloud storage top bar's actions: the add button. */
@Composable
fun ToolBarActions(model: ToolBarModel) = BackupScreens.AddCloudButton(model)
