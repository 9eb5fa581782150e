/*
 * Composes the tab indicator for a tab row driven by a pager. It reads the pager's current page
 * and offset fraction and picks that tab and its neighbours from the tab positions. It then hands
 * them to TabIndicatorDrawer, which paints inside a padded, full-size Canvas. The drawer is
 * rebuilt only when a tab, the colour, the radius or the width fraction changes.
 */
package app.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Two identical 250 ms float tweens with FastOutSlowIn easing and no delay.
 */
val tabIndicatorSpecFirst = tween<Float>(durationMillis = 250, delayMillis = 0, easing = FastOutSlowInEasing)
val tabIndicatorSpecSecond = tween<Float>(durationMillis = 250, delayMillis = 0, easing = FastOutSlowInEasing)

/**
 * Main composable function for drawing animated tab indicators.
 * Creates a Canvas that draws a custom-animated indicator between tabs using current and adjacent tab positions.
 */
@Composable
internal fun drawTabIndicator(
    tabPositions: List<TabPosition>,
    pagerState: PagerState,
    indicatorColor: Color,
    indicatorCornerRadius: CornerRadius,
    widthFraction: Float,
) {
    val selectedTabIndex = rememberUpdatedState(pagerState.currentPage)
    // rememberUpdatedState keeps one State object across recompositions and only updates its
    // value. That makes it a stable remember key, while the drawer still reads the latest
    // fraction.
    val fractionState = rememberUpdatedState(pagerState.currentPageOffsetFraction)

    // The current page must be a valid index into tabPositions or this throws. The neighbours use
    // getOrNull, so the first tab has no previous tab and the last has no next.
    val currentTab = tabPositions[selectedTabIndex.value]
    val previousTab = tabPositions.getOrNull(selectedTabIndex.value - 1)
    val nextTab = tabPositions.getOrNull(selectedTabIndex.value + 1)

    val indicatorModifier = Modifier
        .fillMaxSize()
        .padding(2.dp)

    val onDraw = remember(currentTab, widthFraction, fractionState, nextTab, previousTab, indicatorColor, indicatorCornerRadius) {
        TabIndicatorDrawer(
            currentTab = currentTab,
            widthFraction = widthFraction,
            nextTab = nextTab,
            previousTab = previousTab,
            color = indicatorColor,
            cornerRadius = indicatorCornerRadius,
            fractionState = fractionState,
        )
    }

    Canvas(
        modifier = indicatorModifier,
        onDraw = onDraw,
    )
}
