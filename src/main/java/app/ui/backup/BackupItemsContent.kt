package app.ui.backup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.cloud.BackupItem
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

/**
 * The rows of the cloud backup list (BackupListSurface's LazyColumn): one row per [regions] entry,
 * keyed by position, each drawn by BackupItemRenderer (variant 0) with [viewModel] and the name of
 * the backup being applied, [applyingBackupName].
 * This is the role that ComposeLambdaDispatcher's kind 8 played.
 */
class BackupItemsContent(
    private val regions: Array<BackupItem>,
    private val viewModel: AppRemoteCloudConfigViewModel,
    private val applyingBackupName: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(
            regions.size,
            null,
            ArrayElementGetter(regions as Array<Any?>, 0),
        ) { index ->
            with(BackupItemRenderer(regions as Array<Any>, viewModel, applyingBackupName as MutableState<Any>, 0)) {
                invoke(index)
            }
        }
    }
}
