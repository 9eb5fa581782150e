/*
 * Plays an entrance effect on a ViewPager2 page whenever it sits exactly centered: the page
 * shrinks from 130% to full size, pinned at its top middle, while it fades in.
 */
package com.seldevex.v.widget

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.viewpager2.widget.ViewPager2
import com.telvavan.travel.R

class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // Only the centered page at position zero animates; pages mid-swipe or off to a side are
        // left as they are.
        if (position == 0f) {
            val context = view.context
            val scales = floatArrayOf(1.3f, 1.0f, 1.3f, 1.0f)
            val scaleAnimation = ScaleAnimation(
                scales[0], scales[1], scales[2], scales[3],
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f
            ).apply {
                duration = (1.0f * 300).toLong()
                setInterpolator(context, R.anim.over_shoot)
            }
            view.startAnimation(scaleAnimation)

            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                .setDuration(200)
                .start()
        }
    }

}
