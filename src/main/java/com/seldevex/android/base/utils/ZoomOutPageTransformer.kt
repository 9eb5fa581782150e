/*
 * A ViewPager2 page transformer that acts only when a page's position is exactly 0f, leaving pages
 * at every other position untouched. For that page it starts a ScaleAnimation from 1.3 to 1.0,
 * pivoted at the top center and using the over_shoot interpolator, together with an alpha animator
 * from 0 to 1. Every such call starts both animations anew.
 */
package com.seldevex.android.base.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.viewpager2.widget.ViewPager2

/**
 * 缩放效果页面转换器。
 *
 * 用于 ViewPager 页面滑动时实现缩放和淡入淡出效果。
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

     /**
     * 处理页面滑动时的缩放效果。
     *
     * @param view 当前页面的View。
     * @param position 页面的位置。0表示当前页面，-1表示左侧页面，1表示右侧页面。
     */
    override fun transformPage(view: View, position: Float) {
        // 仅当页面处于中心位置时进行动画处理
        if (position == 0f) {
            val context = view.context
            // 创建缩放动画
            val zoomAnimation = ScaleAnimation(
                1.3f, 1.0f, // 从初始缩放值到目标缩放值
                1.3f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            zoomAnimation.apply {
                // With DEFAULT_SCALE at 1.0 this is 300 ms, while the fade below lasts 200 ms.
                duration = (300 * DEFAULT_SCALE).toLong() // 动画时长
                // 插值器动画资源
                setInterpolator(context, com.seldevex.android.base.R.anim.over_shoot)
            }

            // 为页面添加缩放动画
            view.startAnimation(zoomAnimation)

            // 创建淡入动画
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = 200 // 动画时长
            }.start()
        }
    }

    companion object {
        private const val DEFAULT_SCALE = 1.0f // 动画缩放倍数
    }
}
