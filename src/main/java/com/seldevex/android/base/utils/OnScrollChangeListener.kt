/*
 * Turns a RecyclerView's vertical scrolling into two hooks for subclasses. Each onScrolled first
 * reports a private offset kept within 0..maxOffset through onOffsetChanged. It then takes
 * computeVerticalScrollOffset over AppContext.dpToPx(70f) as a fraction that sets the alpha of
 * baseColor and mixes fromColor toward toColor, and passes both colors to onColorChanged.
 */
package com.seldevex.android.base.utils

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import util.AppContext

abstract class OnScrollChangeListener(
    /**
     * 背景色
     */
    private val baseColor: Int = 0x000000,

    /**
     * 渐变起始色
     */
    private val fromColor: Int = Color.WHITE,

    /**
     * 渐变结束色
     */
    private val toColor: Int = Color.WHITE,

    /**
     * 最大滑动距离
     */
    private val maxOffset: Int = 0
) : RecyclerView.OnScrollListener() {

    /**
     * 滑动开始距离
     */
    private var scrollOffset: Int = 0

    open fun onOffsetChanged(offset: Int) {}

    /**
     * Called with the scroll's dy as offset, then the background color, then the mixed gradient
     * color.
     */
    open fun onColorChanged(offset: Int, startColor: Int, endColor: Int) {}

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // 判断滚动的距离有没有超过最大的距离
        if (scrollOffset > maxOffset) {
            scrollOffset = maxOffset
        } else if (scrollOffset < 0) {
            scrollOffset = 0
        }

        // 处理滚动的距离
        if (scrollOffset < maxOffset && dy > 0 || scrollOffset > 0 && dy < 0) {
            // Moves only away from a bound it sits on, then clamps: with maxOffset 300, 280 plus
            // dy 50 gives 300.
            scrollOffset = minOf(maxOf(scrollOffset + dy, 0), maxOffset)
        }

        onOffsetChanged(scrollOffset)

        /* Now we calculate the value of alpha */

        // 下面这行代码可以让透明度按照 0 - 1 的比例变化
        var percent: Float =
            recyclerView.computeVerticalScrollOffset().toFloat() / AppContext.dpToPx(70f)

        // 105px of list offset over a divisor of 210 gives percent 0.5 and alpha 127.
        val alpha = (percent * 255).toInt()

        // 控制在 0 - 255 的范围之内
        val bgAlpha = minOf(maxOf(alpha, 0), 255)
        // percent is clamped only after alpha was taken, so this limits the color mix while
        // bgAlpha has its own clamp.
        if (percent < 0f) {
            percent = 0f
        } else if (percent > 1f) {
            percent = 1f
        }

        // 背景色
        val bgcolor: Int = (bgAlpha shl 24) or (0xffffff and baseColor)

        // 渐变色开始色
        val startA = Color.alpha(fromColor)
        val startR: Int = Color.red(fromColor)
        val startG: Int = Color.green(fromColor)
        val startB: Int = Color.blue(fromColor)

        // 渐变色结束色
        val endA = Color.alpha(toColor)
        val endR: Int = Color.red(toColor)
        val endG: Int = Color.green(toColor)
        val endB: Int = Color.blue(toColor)
        // Channels truncate toward zero: start red 255, end red 0 and percent 0.5 give 128.
        val sA = ((endA - startA) * percent).toInt() + startA
        val sR = ((endR - startR) * percent).toInt() + startR
        val sG = ((endG - startG) * percent).toInt() + startG
        val sB = ((endB - startB) * percent).toInt() + startB
        val rangeColor = Color.argb(sA, sR, sG, sB)
        // With the default black baseColor and bgAlpha 127, the background color is 0x7F000000.
        onColorChanged(dy, bgcolor, rangeColor)
    }
}
