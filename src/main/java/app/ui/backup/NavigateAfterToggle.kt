/*
 * Bundles a save-then-navigate action as a no-argument function: kind 0 saves the config with
 * true, any other kind with false, and both then call onNavigate.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

class NavigateAfterToggle(
    private val viewModel: AppRemoteCloudConfigViewModel,
    private val onNavigate: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.saveConfig(true)
                onNavigate()
            }

            else -> {
                viewModel.saveConfig(false)
                onNavigate()
            }
        }
    }
}
