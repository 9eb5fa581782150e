/*
 * Serves as the one-argument callbacks for the cloud config screen, chosen by kind. Kinds 0 to 5
 * cast the argument to a String and forward it to updateKeyId, updateBucketName or updateRegion,
 * and each pairing appears twice. Kind 6 is a resume/pause effect body that launches a config
 * reload. Any other kind takes a RemoteConfigEntity and launches a sync for its id, and every
 * launch runs on viewModelScope.
 */
package app.ui.backup

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import kotlinx.coroutines.launch

class RemoteConfigCallbacks(
    private val viewModel: AppRemoteCloudConfigViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(params: Any?): Any? {
        when (kind) {
            0 -> {
                viewModel.updateKeyId(params as String)
                return Unit
            }

            1 -> {
                viewModel.updateBucketName(params as String)
                return Unit
            }

            2 -> {
                viewModel.updateRegion(params as String)
                return Unit
            }

            3 -> {
                viewModel.updateKeyId(params as String)
                return Unit
            }

            4 -> {
                viewModel.updateBucketName(params as String)
                return Unit
            }

            5 -> {
                viewModel.updateRegion(params as String)
                return Unit
            }

            6 -> {
                // Reload the config each time the screen resumes
                val scope = params as LifecycleResumePauseEffectScope
                viewModel.viewModelScope.launch { loadCloudConfigTask(viewModel) }
                // The pause/dispose block is empty, so pausing does nothing and the next resume
                // launches another reload.
                return scope.onPauseOrDispose { }
            }

            else -> {
                val entity = params as RemoteConfigEntity
                val index = entity.id
                // Only the entity's id is captured, so the sync works from the index and not the
                // entity object.
                viewModel.viewModelScope.launch {
                    CloudConfigSyncAction(index, viewModel)()
                }
                return Unit
            }
        }
    }

}
