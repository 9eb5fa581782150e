/*
 * Shows one of several Compose backup screens, chosen by the "id" string in the fragment
 * arguments. The remote-config choice hosts its own navigation graph. Its list screen and its
 * storage config screens share one view model.
 */
package com.seldevex.v.ui.backup

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.sollania.app.components.base.AppBaseFragment
import androidx.navigation.compose.NavHost as AppNavHost
import app.ui.backup.CloudBackupScreen
import app.ui.backup.BackupScreen
import app.ui.backup.BackupScreens2
import app.ui.backup.BackupScreens
import app.ui.actions.LambdaDispatcher

class AppDataManagerContainerFragment : AppBaseFragment() {

    private val screenName: String by lazy { arguments?.getString("id") ?: "" }

    @Composable
    override fun renderContent() {
        // A missing "id" becomes an empty string. That, and any unknown name, falls to the cloud
        // backup screen with a no-op callback.
        when (screenName) {
            "AppDataSyncScreen" -> BackupScreens2.BackupScreen()
            "AppCloudCosScreen" -> CloudBackupScreen {}
            "AppDataBackupScreen" -> BackupScreen()
            "RemoteDataManager" -> RemoteCloudConfigScreen()
            else -> CloudBackupScreen {}
        }
    }

    @Composable
    fun RemoteCloudConfigScreen() {
        // This single instance is obtained outside the graph and passed to the index screen and to
        // every config route, so they share its state.
        val viewModel = viewModel<AppRemoteCloudConfigViewModel>()
        val navController = rememberNavController()
        // "index" is the start route; its exit callback finishes the hosting activity. "cos/{id}" and
        // "oss/{id}" open a storage config (id 0: a new one).
        AppNavHost(navController, "index") {
            composable("index") {
                BackupScreens.AppRemoteCloudConfigScreen(viewModel, navController, LambdaDispatcher(navController, this@AppDataManagerContainerFragment))
            }
            for (route in listOf("cos/{id}", "oss/{id}")) composable(route) {
                // A non-numeric or missing id becomes 0. So "cos/12" passes 12, while "cos/x"
                // passes 0. Closing the screen pops back to the previous entry.
                CloudBackupScreen(it.arguments?.getString("id")?.toLongOrNull() ?: 0L, viewModel) { navController.popBackStack() }
            }
        }
    }
}
