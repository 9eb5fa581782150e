/*
 * Renders the cloud backup settings screen from the view model's cloudConfig flow: a provider
 * selector, a form chosen by configFlag, then the backup item, with region choice in a dialog.
 * Field edits go back to the view model, either as copied configs pushed through
 * mutableCloudConfig.update or through its update methods. init(id) runs after the first
 * composition, so the first frame shows the flow's initial value.
 */
package app.ui.backup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import app.theme.ColorPalette.AppColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cloud.BackupItemAlt
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import kotlinx.coroutines.flow.update
import strings.orDefault
import app.ui.TextComposables.labeledButton

@Composable
fun CloudBackupScreen(
    id: Long = 0L,
	viewModel: AppRemoteCloudConfigViewModel = viewModel(),
	onBack: () -> Unit,
) {
	// Collection stops while the lifecycle is below STARTED and resumes with the latest value.
	val state = viewModel.cloudConfig.collectAsStateWithLifecycle()
	// The white content colour below needs a dark ground: the screen takes the dark scheme on the cloud list's brandInk.
	MaterialTheme(colorScheme = darkColorScheme(background = AppColors.brandInk, surface = AppColors.brandInk)) {
    Scaffold(
        topBar = { CloudBackupTopAppBar(onBack) }
    ) { paddingValues ->
	    CompositionLocalProvider(
		    LocalContentColor provides Color.White
	    ) {
		    Column(Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize()
                .padding(horizontal = 10.dp)){
			    val config = state.value
			    val context = LocalContext.current
			    Text(
				    text = "存储配置存储在\"iCloud\"，目前支持阿里云OSS、WebDav,阿里云盘，坚果云",
				    color = LocalMaterialTheme.current.secondary
			    )
			    ItemTitle(title = "选择云存储")
			    SelectAnyClouds(config, viewModel)
			    // Only flags 1 and 3 get a form; any other flag, such as 2 from
			    // SaveConfigFlagAction or 4 from SaveAliYunConfigAction, shows just the selector
			    // and the backup item.
			    if (config.configFlag == 1) {
				    // The last argument is true once any address is set, even an empty string,
				    // since only null counts as unset.
				    SelectAliClouds(context, viewModel, config.address != null)
				    ItemTitle(title = "Bucket域名", modifier = Modifier.padding(top = 12.dp))
				    // update swaps in a copy instead of changing the current object, so the flow
				    // emits a new value and the field shows the typed text.
				    LabelRedactor(
					    title = "Bucket域名",
					    content = config.address.orEmpty(),
					    password = false,
					    hint = "请输入Bucket的Endpoint",
					    modifier = Modifier.fillMaxWidth()
				    ) { viewModel.mutableCloudConfig.update { c -> c.copy(address = it) } }
				    ItemTitle(title = "阿里云ID", modifier = Modifier.padding(top = 12.dp))
				    LabelRedactor(
					    title = "阿里云ID",
					    content = config.secretId.orEmpty(),
					    password = false,
					    hint = "请输入云存储的AccessKeyId",
					    modifier = Modifier
						    .fillMaxWidth()
						    .padding(bottom = 10.dp)
				    ) { viewModel.updateKeyId(it) }

				    ItemTitle(title = "阿里云密钥", modifier = Modifier.padding(top = 12.dp))

				    // The secret is entered with password set to true; key id and secret go
				    // through the view model's own methods rather than a copied config.
				    LabelRedactor(
					    title = "阿里云密钥",
					    content = config.secretKey.orEmpty(),
					    password = true,
					    hint = "请输入云存储的AccessKeySecret",
					    modifier = Modifier
						    .fillMaxWidth()
						    .padding(bottom = 10.dp)
				    ) { viewModel.updateKeySecret(it) }
				    ItemTitle(title = "地区配置", Modifier.padding(top = 12.dp))
				    RegionPicker(config, viewModel)
				    ItemTitle(title = "文件夹", modifier = Modifier.padding(top = 12.dp))
				    // The folder field shows config.fileId.
				    LabelRedactor(
					    title = "文件夹",
					    content = config.fileId,
					    password = false,
					    hint = "请输入云存储的AppFolder",
					    modifier = Modifier
						    .fillMaxWidth()
						    .padding(bottom = 10.dp)
				    ) { viewModel.mutableCloudConfig.update { c -> c.copy(fileId = it) } }
			    } else if (config.configFlag == 3) {
				    // These holders are seeded from config only when this branch is first composed
				    // and survive configuration changes; afterwards each edit writes both the
				    // holder and a copied config, keeping them in step.
				    val address =
					    rememberSaveable { mutableStateOf(config.address.orEmpty()) }
				    val account =
					    rememberSaveable { mutableStateOf(config.secretId.orEmpty()) }
				    val password =
					    rememberSaveable { mutableStateOf(config.secretKey.orEmpty()) }
				    // With the save button hidden and an empty trailing callback, edits reach the
				    // view model only through the three change callbacks.
				    WebDavCloudViewItem(
					    modifier = Modifier.padding(vertical = 16.dp),
					    address = address,
					    account = account,
					    password = password,
					    onAddressChange = { address.value = it; viewModel.mutableCloudConfig.update { c -> c.copy(address = it) } },
					    onAccountChange = { account.value = it; viewModel.mutableCloudConfig.update { c -> c.copy(secretId = it) } },
					    onPasswordChange = { password.value = it; viewModel.mutableCloudConfig.update { c -> c.copy(secretKey = it) } },
					    showSaveButton = false
				    ) {}
			    }
			    BackupItem(viewModel, modifier = Modifier.padding(bottom = 2.dp))
		    }
	    }
    }
	}
	// Keyed on Unit, so it runs once per entry into composition; a later change of id does not
	// rerun init.
	LaunchedEffect(Unit) {
		viewModel.init(id)
	}
}

@Composable
fun RegionPicker(
	config: CloudConfig,
	viewModel: AppRemoteCloudConfigViewModel
) {
	val regions = BackupItemAlt.values()
	val showDialog = remember { mutableStateOf(false) }
	// An empty region gives an empty label, a region with no matching entry also falls back to
	// empty, and a match with displayName X and regionId r1 reads X(r1).
	val label = if (config.region.isNotEmpty()) {
		regions.find { it.regionId == config.region }
			?.let { "${it.displayName}(${it.regionId})" }
			.orDefault("")
	} else ""
	labeledButton(value = label) {
		showDialog.value = true
	}
	if (showDialog.value) {
		// Dismissing closes the dialog without changing the region.
		Dialog(onDismissRequest = {
			showDialog.value = false
		}) {
			Surface(
				modifier = Modifier
					.fillMaxWidth()
					.padding(vertical = 10.dp),
				shape = RoundedCornerShape(10.dp)
			) {
				// Height is capped at 300dp, so a long region list scrolls inside the dialog.
				LazyColumn(
					modifier = Modifier.heightIn(max = 300.dp),
					contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
				) {
					// regionId doubles as the item key, so each regionId must be unique; duplicate
					// keys make LazyColumn throw.
					itemsIndexed(regions, key = { _, item -> item.regionId }) { _, item ->
						RegionItem(item) {
							// One click stores the region through updateRegion and closes the
							// dialog.
							viewModel.updateRegion(item.regionId)
							showDialog.value = false
						}
					}
				}
			}
		}
	}
}
