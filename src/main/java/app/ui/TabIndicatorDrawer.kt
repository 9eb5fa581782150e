/*
 * Paints a rounded-rectangle tab indicator whose position and width follow the pager's swipe
 * fraction. The drawer is built with the current tab and its neighbours. It reads the fraction
 * from the State on each draw, so it needs no rebuild while only the fraction changes.
 */
package app.ui

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.lerp
import kotlin.math.abs

/**
 * Draws the animated tab indicator.
 * The indicator slides between tabs and stretches with the swipe offset.
 */
internal class TabIndicatorDrawer(
    private val currentTab: TabPosition,
    private val widthFraction: Float,
    private val nextTab: TabPosition?,
    private val previousTab: TabPosition?,
    private val color: Color,
    private val cornerRadius: CornerRadius,
    private val fractionState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val indicatorWidth = currentTab.width.toPx() * widthFraction

        // A positive fraction slides toward the next tab and a negative one toward the previous
        // tab. With no neighbour on that side, the indicator stays on the current tab.
        val indicatorLeft: Float = if (fractionState.value > 0f && nextTab != null) {
            lerp(
                currentTab.left,
                nextTab.left,
                fractionState.value,
            ).toPx()
        } else if (fractionState.value < 0f) {
            if (previousTab != null) {
                lerp(
                    currentTab.left,
                    previousTab.left,
                    -fractionState.value,
                ).toPx()
            } else {
                currentTab.left.toPx()
            }
        } else {
            currentTab.left.toPx()
        }

        val indicatorHeight = scope.size.height

        // Centres the narrowed indicator in its tab: a 100px tab with width fraction 0.5 gives a
        // 50px indicator that starts 25px in.
        val topLeft = Offset(
            x = (1 - widthFraction) * currentTab.width.toPx() / 2 + indicatorLeft,
            y = 0f,
        )

        // Stretches the indicator by the swipe amount, so at fraction 0.5 a 50px indicator grows
        // to 75px while sliding.
        val size = Size(
            width = indicatorWidth + abs(indicatorWidth * fractionState.value),
            height = indicatorHeight,
        )

        drawRoundRect(
            color = color,
            topLeft = topLeft,
            size = size,
            cornerRadius = cornerRadius,
        )
    }
}
