/*
 * Chooses a region composable by index, passing the same cloud config and view model to either
 * one.
 */
package app.ui.backup

import androidx.compose.runtime.Composable
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

@Composable
fun RegionChoice(
    index: Int,
    config: CloudConfig,
    viewModel: AppRemoteCloudConfigViewModel
) {
    // Only index 0 gets RegionSelector. Every other value, including negative ones, falls through
    // to RegionPicker.
    when (index) {
        0 -> {
            RegionSelector(
                config,
                viewModel
            )
        }

        else -> {
            RegionPicker(
                config,
                viewModel
            )
        }
    }

}
