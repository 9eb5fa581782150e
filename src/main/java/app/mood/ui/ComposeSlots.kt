/*
 * Holds an untyped target and an integer selector; invoking it casts the target to the type the
 * chosen branch needs and emits that content: a date picker, top-bar actions, toolbar actions plus
 * a spacer, a tab indicator, an extended floating action button, event content, or a wrapped
 * Android view. Only the tab indicator branch reads the scope argument. If the target's type does
 * not match the branch, a ClassCastException is thrown during composition.
 */
package app.mood.ui

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.viewinterop.AndroidView
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import app.ui.drawTabIndicator as PagerTabIndicator
import app.ui.WidthSpacer as SpacerWidth
import factories.ViewFactories
import footmark.FootMarkEventContent
import footmark.FootMarkFabClick
import footmark.FootMarkFabIcon
import footmark.FootMarkFabText
import screens.AppDataTopBarActions
import screens.ToolBarActions
import screens.ToolBarModel
import state.FootMarkEvent
import app.theme.ColorPalette.AppColors
import dimens.dpF as dpToPx

/**
 * Slot contents for several composables; [kind] selects which one is shown.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ComposeSlots(
    val target: Any,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        // Kinds 0 to 5 each pick one composable; any other value falls through to the AndroidView
        // branch, and then the target must be a Context.
        when (kind) {
            0 -> DatePicker(state = target as DatePickerState)
            1 -> AppDataTopBarActions(target as AppDataManagerViewModel)
            2 -> {
                // The 16-unit spacer is emitted after the toolbar actions, so it trails them in
                // the same layout.
                ToolBarActions(target as ToolBarModel)
                SpacerWidth(16)
            }
            3 -> {
                // This is an unchecked cast, so the caller must pass the tab positions as the
                // scope when kind is 3.
                val tabPositions = scope as List<TabPosition>
                // With an empty position list nothing is drawn, so the indicator never receives an
                // empty list.
                if (tabPositions.isNotEmpty()) {
                    // The indicator colour is used at 10% opacity, and the corner radius comes
                    // from passing 26f through dpToPx.
                    val color = AppColors.indicator.copy(alpha = 0.1f)
                    val cornerRadius = CornerRadius(dpToPx(26f))
                    PagerTabIndicator(tabPositions, target as PagerState, color, cornerRadius, 0f)
                }
            }
            4 -> {
                // The expanded flag is remembered across recompositions and starts collapsed. It
                // is shared by the icon and the click handler, and because the button reads its
                // value, any change recomposes the button.
                val expandedState = remember { mutableStateOf(false) }
                val viewModel = target as FootMarkViewModel
                ExtendedFloatingActionButton(
                    text = { FootMarkFabText(viewModel) },
                    icon = { FootMarkFabIcon(expandedState) },
                    onClick = FootMarkFabClick(viewModel, expandedState, 0),
                    expanded = expandedState.value,
                    shape = CircleShape,
                    containerColor = AppColors.fabContainer,
                )
            }
            5 -> FootMarkEventContent(target as FootMarkEvent)
            else -> AndroidView(
                factory = ViewFactories(26),
                update = ContextViewUpdater(target as Context, 3),
            )
        }
    }
}
