/*
 * Compose screens for the remote backup configuration: a plus button that opens a menu of cloud
 * types, a scaffolded screen that lists saved configurations, and the list itself. The config
 * screen collects the view model's flows and shows or hides a shared loading dialog from the
 * hasConfig flag. Rows go to ListContentLambda along with the per-row callbacks, and the
 * navigation action passes through to the menu items and the top bar.
 */
package app.ui.backup

import app.ui.shapeClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import app.ui.actions.LambdaDispatcher
import app.ui.callbacks.ConfigItemCallback
import app.map2.LoadingDialogHelper
import ui.SwitchKt2
import app.ui.shared.ListContentLambda
import app.theme.ColorPalette.AppColors

object BackupScreens {

    @Composable
    fun AddCloudButton(navController: NavHostBuilderAction) {
        // Four fixed labels for the menu, remembered so the same list survives recomposition.
        val items = remember {
            mutableStateOf(listOf("WebDAV", "腾讯COS", "阿里OSS", "阿里云盘"))
        }
        // Saveable, so an open menu stays open after configuration changes such as rotation.
        val isShowMenu = rememberSaveable { mutableStateOf(false) }

        Box(modifier = Modifier.shapeClickable(onClick = {
            isShowMenu.value = true
        }), contentAlignment = Alignment.TopStart) {
            // Menu with the supported cloud types, anchored to the add icon
            SwitchKt2(isShowMenu.value, { isShowMenu.value = false }, Modifier, DpOffset(5.dp, 0.dp), 110.dp) {
                CloudTypeMenuItems(items, isShowMenu, navController)
            }
            Icon(
                Icons.Rounded.Add,
                contentDescription = null, modifier = Modifier
                    .size(30.dp),
                tint = AppColors.brandWhite
            )
        }
    }

    @Composable
    fun AppRemoteCloudConfigScreen(
        viewModel: AppRemoteCloudConfigViewModel,
        navController: NavHostBuilderAction,
        dispatcher: LambdaDispatcher,
    ) {
        // Runs each time the lifecycle reaches RESUMED. The binding's result is cast, so it must
        // produce a LifecyclePauseOrDisposeEffectResult for the pause or dispose step.
        LifecycleResumeEffect(Unit, effects = { RemoteConfigItemBinding(viewModel, 6)(this) as LifecyclePauseOrDisposeEffectResult })

        // Collection stops while the lifecycle is below STARTED, so the values only update while
        // the screen is visible.
        val list = viewModel.config.collectAsStateWithLifecycle()
        val hasConfig = viewModel.hasConfig.collectAsStateWithLifecycle()

        // This check runs during composition, so the show or dismiss call repeats on every
        // recomposition. A true hasConfig requests the loading dialog after a 300 ms delay.
        if (hasConfig.value) {
            LoadingDialogHelper.showLoadingDelayed(LocalContext.current, 300L)
        } else {
            LoadingDialogHelper.dismissLoading()
        }

        Scaffold(topBar = {
            CloudConfigTopBar(navController)
        }, containerColor = AppColors.brandInk) { paddings ->
            RemoteConfigListContent(paddings, list, viewModel, dispatcher)
        }
    }

    @Composable
    fun BackupItemList(
        modifier: Modifier,
        list: List<*>,
        contentPadding: PaddingValues,
        dispatcher: LambdaDispatcher,
        itemBinding: RemoteConfigItemBinding,
        onDelete: ConfigItemCallback,
        onBackup: ConfigItemCallback,
        onRestore: ConfigItemCallback,
    ) {
        // ListContentLambda takes the callbacks in the order backup, restore, delete, which
        // differs from this function's parameter order, so keep that order when editing the call.
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            content = ListContentLambda(list, dispatcher, itemBinding, onBackup, onRestore, onDelete, 1)
        )
    }
}
