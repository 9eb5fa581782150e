/*
 * Runs the count query for configId on the IO dispatcher and suspends until it finishes, then
 * calls observeConfig back on the caller's dispatcher, so observation always starts after the
 * query.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudConfigSyncAction(
        private val configId: Long,
        private val viewModel: AppRemoteCloudConfigViewModel
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        withContext(Dispatchers.IO) {
            repository.countByConfig(configId)
        }
        viewModel.observeConfig()
    }
}
