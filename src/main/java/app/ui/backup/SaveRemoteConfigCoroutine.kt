/*
 * Persists the given entity through RemoteConfigUpdater and the view model's repository, running
 * the work on the IO dispatcher.
 */
package app.ui.backup

import app.trip.data.RemoteConfigUpdater
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveRemoteConfigCoroutine(
    private val entity: RemoteConfigEntity,
    private val viewModel: AppRemoteCloudConfigViewModel,
) {
    /**
     * The caller stays suspended until run returns, and any exception it throws reaches the
     * caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.IO,
        ) { RemoteConfigUpdater(viewModel.repository, entity).run() }
    }
}
