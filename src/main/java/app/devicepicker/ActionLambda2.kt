package app.devicepicker

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.lifecycle.lifecycleScope
import app.callbacks.RouteLoadCoroutine
import app.dialogs.lazyValue
import app.lambdas.ActionLambda
import app.map2.LoadingDialogHelper
import app.mood.ui.ComposeSlotRegistry
import app.mood.ui.ComposeSlots
import app.mood.ui.PostContentAction
import app.ui.TopAppBarWithNavigation
import app.ui.TopAppBarWithText
import app.ui.actions.LambdaDispatcher
import app.ui.backup.BackupScreens2
import app.ui.backup.NavHostBuilderAction
import app.ui.widgets.UpdateLogs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.app.widget.LocationModelSwitchAppWidget
import com.seldevex.app.widget.ToggleModelSwitchAppWidget
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.edit.PoiSearchFragment
import com.seldevex.v.ui.popup.UpgradeDialog
import com.seldevex.v.ui.road.RoadBookRouteBottomDialog
import com.sollania.app.components.base.AppPageScreenContainer
import kotlinx.coroutines.launch

/**
 * The type of target depends on kind, and each branch casts it, so a wrong type throws
 * ClassCastException. Kinds 7 and 8 and the last branch are plain callbacks. The other kinds are
 * composable bodies that take a Composer and changed flags.
 */
class ActionLambda2(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                // The block is skipped only when the composer allows it and the flags report no
                // change and no forced recomposition.
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-737087580)
                    val target = target as LambdaDispatcher
                    val invalid = composer.changed(target)
                    var rememberedValue = composer.rememberedValue()
                    // The navigation click is remembered and rebuilt only when the dispatcher
                    // changes, so TopAppBarWithNavigation receives a stable lambda.
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = ActionLambda(target, 3)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceGroup()
                    TopAppBarWithNavigation(
                        null,
                        rememberedValue as Function0<Unit>?,
                        0.0f,
                        0L,
                        null,
                        composer,
                        0,
                        0x1D,
                    )
                }
            }

            1 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val target = target as AppPageScreenContainer
                    target.renderContent(composer, 0)
                }
            }

            2 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The target itself is the button's click handler. Kinds 2 and 3 differ only
                    // in their content slot, slotB versus slotD.
                    val target = target as () -> Unit
                    ButtonKt.TextButton(
                        target,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposeSlotRegistry.slotB,
                        composer,
                        0x30000000,
                        0x1FE,
                    )
                }
            }

            3 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val target = target as () -> Unit
                    ButtonKt.TextButton(
                        target,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposeSlotRegistry.slotD,
                        composer,
                        0x30000000,
                        0x1FE,
                    )
                }
            }

            4 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconButtonKt.IconButton(
                        target as PostContentAction,
                        null,
                        false,
                        null,
                        null,
                        ComposeSlotRegistry.painterFallbackSlot,
                        composer,
                        0x30000,
                        0x1E,
                    )
                }
            }

            5 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BackupScreens2.SelectionBar(
                        target as AppDataManagerViewModel,
                        composer,
                        8,
                    )
                }
            }

            6 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val target = target as NavHostBuilderAction
                    TopAppBarWithText(
                        null,
                        null,
                        0L,
                        ComposableLambdaKt.rememberComposableLambda(
                            104771034,
                            true,
                            ComposeSlots(target, 2),
                            composer,
                            54,
                        ),
                        composer,
                        0xC00,
                    )
                }
            }

            7 -> {
                // param1 is the span count and param2 is the title. Both are set before the
                // loading dialog is requested.
                val viewCount = (param1 as Number).toInt()
                val title = param2 as String
                val target = target as TripAllMapPreviewActivity
                target.spanCount = viewCount
                target.binding.titleView.text = title
                // The loading dialog is requested with a delay of 300 ms.
                LoadingDialogHelper.showLoadingDelayed(
                    target, 300L
                )
                val mapData = target.mapAdapter
                // Route loading runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed. With no map adapter, nothing is launched.
                if (mapData != null) {
                    target.lifecycleScope.launch {
                        RouteLoadCoroutine(target, mapData)
                    }
                }
            }

            8 -> {
                val itemCount = (param1 as Number).toInt()
                val position = param2 as BottomSheetDialogFragment
                val target = target as PoiSearchFragment
                // selectedIndex is set before showOptions is called, so it already equals
                // itemCount when the options are shown.
                target.selectedIndex = itemCount
                target.showOptions(
                    itemCount, lazyValue(
                        position,
                        10,
                    )
                )
            }

            9 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val target = target as LocationModelSwitchAppWidget
                    target.Content(composer, 0)
                }
            }

            10 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val target = target as ToggleModelSwitchAppWidget
                    target.Content(composer, 8)
                }
            }

            11 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-418857845)
                    val target = target as UpgradeDialog
                    val invalid = composer.changed(target)
                    var rememberedValue = composer.rememberedValue()
                    // The lazy value is rebuilt only when the UpgradeDialog passed in compares
                    // unequal to the previous one.
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = lazyValue(target, 22)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceGroup()
                    UpdateLogs.UpdateLogContent(
                        rememberedValue as Function0<Unit>,
                        composer,
                        0,
                    )
                }
            }

            else -> {
                (param1 as Number).toInt()
                // param1 is cast only to require a Number; its value is discarded.
                val name = param2 as String
                val target = target as RoadBookRouteBottomDialog
                target.mBinding.routeName.text = "路线:" + name
                // The name is shown with a fixed prefix, and the dialog is dismissed right after.
                target.dismiss()
            }
        }
        return Unit
    }
}
