/*
 * Swaps a TabLayout's selected-tab indicator for a wrapper that draws the original drawable at a
 * fixed width, centred in the bounds TabLayout gives it.
 */
package tabs

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import com.google.android.material.tabs.TabLayout

/** Fixed-width selection indicator of a TabLayout. */
object TabLayoutHelper {

    /** Draws the selected-tab indicator [width] px wide, centred under the selected tab. */
    @JvmStatic
    fun setIndicatorWidth(tabLayout: TabLayout, width: Int) {
        val current = tabLayout.tabSelectedIndicator
        // Unwrapping an earlier wrapper keeps repeated calls from nesting wrappers.
        val base = if (current is FixedWidthIndicator) current.drawable!! else current
        tabLayout.setSelectedTabIndicator(FixedWidthIndicator(base, width))
    }

    private class FixedWidthIndicator(drawable: Drawable, private val width: Int) : DrawableWrapper(drawable) {
        override fun draw(canvas: Canvas) {
            val inner = drawable ?: return
            val b = bounds
            // Width is clamped to the bounds: width 100 in bounds 80 wide gives half 40, so the
            // indicator fills all 80.
            val half = minOf(width, b.width()) / 2
            inner.setBounds(b.centerX() - half, b.top, b.centerX() + half, b.bottom)
            inner.draw(canvas)
        }
    }
}

/** See [TabLayoutHelper.setIndicatorWidth]. */
fun TabLayout.setIndicatorWidth(width: Int) = TabLayoutHelper.setIndicatorWidth(this, width)
