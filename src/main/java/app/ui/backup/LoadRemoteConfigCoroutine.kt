/*
 * Loads the stored cloud config for entityId and emits it on the view model's mutableCloudConfig.
 * The repository query runs on the IO dispatcher.
 */
package app.ui.backup

import app.trip.data.RemoteConfigQueryCoroutine
import app.trip.data.RemoteConfigStore
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRemoteConfigCoroutine(
    private val entityId: Long,
    private val viewModel: AppRemoteCloudConfigViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A zero or negative id skips the query and emits a default CloudConfig instead.
        if (entityId <= 0L) {
            viewModel.mutableCloudConfig.emit(CloudConfig())
            return
        }
        val repository: RemoteConfigStore = viewModel.repository
        // The query result is cast to RemoteConfigEntity, and only its configs field is emitted.
        val entity = withContext(
            Dispatchers.IO,
        ) { RemoteConfigQueryCoroutine(repository, entityId)() } as RemoteConfigEntity
        viewModel.mutableCloudConfig.emit(entity.configs)
    }
}
