package com.seldevex.android.base.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * 自定义 ViewPager2 页面转换器，用于实现页面缩放效果。
 */
class ZoomOutPageTransformer2 : ViewPager2.PageTransformer {
    /**
     * 转换页面外观。
     *
     * @param view 当前页面的 View。
     * @param position 页面的位置。0表示当前页面，-1表示左侧页面，1表示右侧页面。
     */
    override fun transformPage(view: View, position: Float) {
        /**
         * MIN_SCALE 缩放动画最小比。
         */
        val MIN_SCALE = 0.85f
        /**
         * MIN_ALPHA 透明度的比例系数。
         */
        val MIN_ALPHA = 0.5f

        val pageWidth = view.width
        val pageHeight = view.height
        // Pages more than one page width away are hidden.
        if (position < -1f) {
            // 对于完全不可见的页面
            view.alpha = 0f
        } else if (position <= 1f) {
            // 处理可见的页面
            val scaleFactor = maxOf(MIN_SCALE, 1 - position.absoluteValue)
            // scaleFactor never drops below 0.85, for example position 0.1 gives 0.9 and position
            // 0.5 gives 0.85.
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            // Half the width lost to scaling, for example width 1000 at 0.85 gives 75.
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            // For example, width 1000, height 2000 and scale 0.85 give margins 75 and 150, so
            // translationX is 0 on both the left and the right.
            if (position < 0) {
                // 页面向左移动时
                view.translationX = horzMargin - vertMargin / 2
            } else {
                // 页面向右移动时
                view.translationX = -horzMargin + vertMargin / 2
            }
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            // Maps scale 0.85 to alpha 0.5 and scale 1 to alpha 1, for example scale 0.9 gives
            // about 0.67.
            view.alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        } else {
            // 对于完全不可见的页面
            view.alpha = 0f
        }
    }
}
