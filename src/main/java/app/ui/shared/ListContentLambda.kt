package app.ui.shared

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.actions.LambdaDispatcher
import app.ui.backup.CloudConfigItem
import app.ui.backup.ItemBinding
import app.ui.callbacks.ConfigItemCallback
import com.seldevex.datasource.local.dao.RemoteConfigEntity

/**
 * Content of the cloud-config list (kind 1, the one kind the screens use): one CloudConfigItem per
 * stored config, in list order.
 */
class ListContentLambda(
    private val list: List<*>,
    private val dispatcher: LambdaDispatcher,
    private val itemBinding: ItemBinding,
    private val onBackup: ConfigItemCallback,
    private val onRestore: ConfigItemCallback,
    private val onDelete: ConfigItemCallback,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val configs = list as List<RemoteConfigEntity>
        val item = CloudConfigItem(configs, dispatcher, itemBinding, onBackup, onRestore, onDelete)
        scope.items(configs.size) { index -> item(this, index) }
    }
}
