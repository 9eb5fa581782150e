/*
 * Sets configFlag to 1 when enabled and 2 otherwise on the current config object in place, then
 * saves that object under lastId with an empty URL and shows a saved toast.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import com.blankj.utilcode.util.ToastUtils

internal class SaveConfigFlagAction(
	private val enabled: Boolean,
	private val viewModel: AppRemoteCloudConfigViewModel
) {
	suspend operator fun invoke() {
		if (enabled) {
			viewModel.mutableCloudConfig.value.configFlag = 1
		} else {
			viewModel.mutableCloudConfig.value.configFlag = 2
		}
		viewModel.repository.saveRemoteConfig(
			viewModel.lastId,
			viewModel.mutableCloudConfig.value,
			""
		)
		ToastUtils.showShort("保存成功")
	}
}
