/*
 * Linear layout manager that, after each scroll along its orientation, shrinks every attached
 * child by how far its center sits from the middle of the layout. Children run from full size at
 * the center down to the minimum scale once they are a set fraction of the half-length away.
 * Scaling happens only inside the scroll callbacks, and scrolling on the cross axis is refused.
 */
package com.seldevex.android.base.views

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZoomRecyclerLayout(context: Context) : LinearLayoutManager(context) {

    //最大缩小比例
    private val shrinkRate: Float = 0.08f

    //缩放范围，从控件的水平中心点到该范围内会进行缩放
    private val zoomRange: Float = 0.8f

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (orientation == HORIZONTAL) {
            //left 0
            //right width
            //(decoratedRight+decoratedLeft)/2
            val scrolledHorizontalX: Int = super.scrollHorizontallyBy(dx, recycler, state)
            val xCenter = width / 2f
            //缩放范围
            val scaleRange: Float = zoomRange * xCenter
            // With width 1000, xCenter is 500, scaleRange 400 and minScale 0.92. A child centred
            // at 300 is 200 away and gets 200 * -0.08 / 400 + 1 = 0.96, and any child 400 or more
            // away stays at 0.92.
            val minScale: Float = 1 - shrinkRate
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)!!
                // 距中心的距离映射到 [1, minScale]
                val scale = scaleRange.coerceAtMost(
                    Math.abs(
                        xCenter - (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                    )
                ) * (minScale - 1f) / scaleRange + 1f
                child.scaleX = scale
                child.scaleY = scale
            }
            return scrolledHorizontalX
        }
        // Returning 0 reports no horizontal scroll while the orientation is vertical.
        return 0
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (orientation == VERTICAL) {
            //top 0
            //bottom height
            //(decoratedTop+decoratedBottom)/2
            val scrolledVerticallyY: Int = super.scrollVerticallyBy(dy, recycler, state)
            // Same mapping on the vertical axis, using each child's decorated top and bottom.
            val yCenter = height / 2f
            //缩放范围
            val scaleRange: Float = zoomRange * yCenter
            val minScale: Float = 1 - shrinkRate
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)!!
                // 距中心的距离映射到 [1, minScale]
                val scale = scaleRange.coerceAtMost(
                    Math.abs(
                        yCenter - (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f
                    )
                ) * (minScale - 1f) / scaleRange + 1f
                child.scaleX = scale
                child.scaleY = scale
            }
            return scrolledVerticallyY
        }
        return 0
    }
}
