/*
 * Builds a fresh flag-4 config from the user info, with a null fileId becoming an empty string,
 * saves it under parentId with the backup URL or an empty one, then calls observeConfig and shows
 * a saved toast; the scope argument is unused.
 */
package app.ui.backup

import com.garbetix.cloud.sdk.AliYunUserInfo
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import strings.orDefault
import com.blankj.utilcode.util.ToastUtils

internal class SaveAliYunConfigAction(
    private val viewModel: AppRemoteCloudConfigViewModel,
    private val parentId: Long,
    private val userInfo: AliYunUserInfo
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
		val cloudConfig = CloudConfig().apply {
			configFlag = 4
			address = userInfo.name
			secretId = userInfo.driveId
			secretKey = userInfo.defaultDriveId
			fileId = userInfo.fileId.orDefault("")
		}
		viewModel.repository.saveRemoteConfig(parentId, cloudConfig, userInfo.backupUrl.orEmpty())
		viewModel.observeConfig()
		ToastUtils.showShort("保存成功")
	}
}
