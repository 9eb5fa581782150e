/*
 * Wraps the view model's observeConfig so it can be launched as a coroutine task.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

suspend fun loadCloudConfigTask(viewModel: AppRemoteCloudConfigViewModel) {
    viewModel.observeConfig()
}
