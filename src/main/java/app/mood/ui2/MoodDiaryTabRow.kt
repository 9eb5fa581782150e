/*
 * Draws a 50 dp tab row in the brand colour whose selected tab is always the pager's current page.
 * The tab contents come from TabRowContent, built from the same pager state and tab list, the
 * indicator from PagerTabIndicatorSlot, and the divider from a shared cached composable. invoke is
 * an extension on ColumnScope, so it can only be called from inside a Column.
 */
package app.mood.ui2

import androidx.compose.material3.TabPosition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.devicepicker.PagerScrollAction
import app.theme.ColorPalette.AppColors

class MoodDiaryTabRow(private val colors:PagerScrollAction, private val pagerState: PagerState, private val tabs:List<Any>) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading currentPage during composition recomposes the row, and moves the indicator,
        // whenever the pager's current page changes.
        val selectedTabIndex = pagerState.currentPage
        val modifier = Modifier.height(50.dp)
        val containerColor = AppColors.brandSun
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier,
            containerColor = containerColor,
            tabs = TabRowContent(colors, pagerState, tabs) as @Composable () -> Unit,
            indicator = { app.mood.ui.PagerTabIndicatorSlot(pagerState, it) },
            divider = CachedComposables.cachedLambda as @Composable () -> Unit
        )
    }
}
