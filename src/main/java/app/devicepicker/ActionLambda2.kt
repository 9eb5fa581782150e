/*
 * Dispatches on an integer kind and casts the target to the type that kind expects. As a
 * two-argument function, kind 7 updates a trip map preview and starts its route load, and kind 8
 * updates a POI search fragment. Every other kind updates and closes a road-book route dialog.
 * Content emits the composable for the composable kinds. A target or argument of the wrong type
 * for the kind throws ClassCastException at its cast.
 */
package app.devicepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import app.callbacks.RouteLoadCoroutine
import app.dialogs.lazyValue
import app.lambdas.ActionLambda
import app.map2.LoadingDialogHelper
import app.mood.ui.ComposeSlotRegistry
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

class ActionLambda2(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Always returns Unit, so callers use it only for its effects.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (kind) {
            7 -> {
                val viewCount = (param1 as Number).toInt()
                val title = param2 as String
                val target = target as TripAllMapPreviewActivity
                target.spanCount = viewCount
                target.binding.textView.text = title
                // The loading indicator is requested before the route load starts, with 300 as the
                // helper's delay argument.
                LoadingDialogHelper.showLoadingDelayed(
                    target, 300L
                )
                val mapData = target.mapAdapter
                // When mapAdapter is null no load is launched, but the span count, title and
                // loading indicator have already been set.
                if (mapData != null) {
                    // lifecycleScope ties the route-loading coroutine to the activity, so the
                    // coroutine is cancelled when the activity is destroyed.
                    target.lifecycleScope.launch {
                        RouteLoadCoroutine(target, mapData)
                    }
                }
            }

            8 -> {
                val itemCount = (param1 as Number).toInt()
                val position = param2 as BottomSheetDialogFragment
                val target = target as PoiSearchFragment
                // The index is stored on the fragment and also passed to showOptions, together
                // with a lazyValue of kind 10 that wraps the sheet.
                target.selectedIndex = itemCount
                target.showOptions(
                    itemCount, lazyValue(
                        position,
                        10,
                    )
                )
            }

            else -> {
                (param1 as Number).toInt()
                // The first argument is still cast to Number on the line above although its value
                // is discarded, so a non-numeric argument throws here too.
                val name = param2 as String
                val target = target as RoadBookRouteBottomDialog
                // A name of "A" gives the text "路线:A"; the dialog is dismissed right after the
                // label is set.
                target.mBinding.routeName.text = "路线:" + name
                target.dismiss()
            }
        }
        return Unit
    }

    /**
     * The composable kinds: 0 a top bar whose navigation click goes to the dispatcher, 1 the
     * screen's own content, 2 and 3 text buttons with the registry's slotB or slotD content, 4 an
     * icon button, 5 the backup selection bar, 6 a top bar with the target's actions, 9 and 10 the
     * widgets' content and 11 the update log. Callers pass `{ ActionLambda2(target, kind).Content() }`
     * where a composable is taken.
     */
    @Composable
    fun Content() {
        // Kinds 7, 8 and any other unlisted value emit nothing.
        when (kind) {
            0 -> {
                val target = target as LambdaDispatcher
                // remember keyed on the dispatcher keeps one ActionLambda of kind 3 across
                // recompositions and creates a new one only when the target changes.
                val onNavigate = remember(target) { ActionLambda(target, 3) }
                TopAppBarWithNavigation(onNavigate = onNavigate as () -> Unit)
            }
            1 -> (target as AppPageScreenContainer).renderContent()
            // For kinds 2 and 3 the target itself is the click handler.
            2 -> TextButton(onClick = target as () -> Unit, content = ComposeSlotRegistry.confirmButtonAltSlot as @Composable RowScope.() -> Unit)
            3 -> TextButton(onClick = target as () -> Unit, content = ComposeSlotRegistry.cancelButtonAltSlot as @Composable RowScope.() -> Unit)
            4 -> IconButton(onClick = { (target as PostContentAction)() }, content = ComposeSlotRegistry.painterFallbackSlot as @Composable () -> Unit)
            5 -> BackupScreens2.SelectionBar(target as AppDataManagerViewModel)
            6 -> {
                val target = target as NavHostBuilderAction
                TopAppBarWithText(actions = { app.mood.ui.CloudToolBarActionsSlot(target) })
            }
            9 -> (target as LocationModelSwitchAppWidget).Content()
            10 -> (target as ToggleModelSwitchAppWidget).Content()
            11 -> {
                val target = target as UpgradeDialog
                // As in kind 0, the lazyValue of kind 22 is remembered per dialog, so the click
                // handler stays the same across recompositions.
                val onClick = remember(target) { lazyValue(target, 22) }
                UpdateLogs.UpdateLogContent(onClick as () -> Unit)
            }
        }
    }
}
