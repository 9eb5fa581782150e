package app.ui.outline

import androidx.compose.runtime.MutableState
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

/**
 * Choice of a storage region in the cloud config menu: closes the menu and saves the region
 * (was MixedActionRunner kinds 2 and 3).
 */
class RegionPickAction(
    private val viewModel: AppRemoteCloudConfigViewModel,
    private val regionId: String,
    private val expanded: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (expanded as MutableState<Boolean>).value = false
        viewModel.updateRegion(regionId)
    }
}
