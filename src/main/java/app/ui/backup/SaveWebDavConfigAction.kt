/*
 * Checks address, account and password in that order; the first empty one logs a message and
 * returns with nothing saved. Otherwise it writes all three and flag 3 into the current config
 * object in place, saves it under lastId with an empty URL and shows a saved toast.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import app.playservices.logIfNotEmpty
import com.blankj.utilcode.util.ToastUtils

internal class SaveWebDavConfigAction(
	private val address: String,
	private val account: String,
	private val password: String,
	private val viewModel: AppRemoteCloudConfigViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
		if (address.isEmpty()) {
			"webdav地址不能为空".logIfNotEmpty()
			return
		} else if (account.isEmpty()) {
			"webdav账号不能为空".logIfNotEmpty()
			return
		} else if (password.isEmpty()) {
			"webdav密码不能为空".logIfNotEmpty()
			return
		} else {
			viewModel.mutableCloudConfig.value.address = address
			viewModel.mutableCloudConfig.value.secretId = account
			viewModel.mutableCloudConfig.value.secretKey = password
			viewModel.mutableCloudConfig.value.configFlag = 3
			viewModel.repository.saveRemoteConfig(
				viewModel.lastId,
				viewModel.mutableCloudConfig.value,
				""
			)
			ToastUtils.showShort("保存成功")
		}
	}
}
