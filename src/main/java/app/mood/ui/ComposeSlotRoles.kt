package app.mood.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import app.theme.ColorPalette.AppColors
import app.ui.backup.BackupScreens
import app.ui.backup.NavHostBuilderAction
import app.ui.drawTabIndicator as PagerTabIndicator
import app.ui.WidthSpacer as SpacerWidth
import dimens.dpF as dpToPx

// The two roles of the merged ComposeSlots that the app reaches (its kinds 3 and 2), each as its own
// composable.

/** The pager tab row's indicator; with no tab positions there is nothing to place, so none is drawn. */
@Composable
fun PagerTabIndicatorSlot(pagerState: PagerState, tabPositions: List<TabPosition>) {
    if (tabPositions.isNotEmpty()) {
        val color = AppColors.indicator.copy(alpha = 0.1f)
        val cornerRadius = CornerRadius(dpToPx(26f))
        PagerTabIndicator(tabPositions, pagerState, color, cornerRadius, 0f)
    }
}

/** The cloud-storage top bar's actions: the add button, then a 16 dp gap. */
@Composable
fun CloudToolBarActionsSlot(navController: NavHostBuilderAction) {
    BackupScreens.AddCloudButton(navController)
    SpacerWidth(16)
}
