package app.ui.backup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.cloud.BackupItemAlt
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

/**
 * Region choice laid out in place (index 0 of RegionChoice): every region as a row; a tap
 * sets the config's region, like RegionPicker's dialog does.
 */
@Composable
fun RegionSelector(
    config: CloudConfig,
    viewModel: AppRemoteCloudConfigViewModel
) {
    Column {
        BackupItemAlt.values().forEach { item ->
            RegionItem(item) {
                if (item.regionId != config.region) viewModel.updateRegion(item.regionId)
            }
        }
    }
}
