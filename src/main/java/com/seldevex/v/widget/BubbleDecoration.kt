/*
 * Draws one filled grey50 rectangle under the list items, computed in onDraw from fromRect, toRect
 * and progress. When one rect is empty, the other is scaled around its centre by progress. When
 * both are set, each edge comes from CommonUtils.scaleAndOffset, and an empty result draws
 * nothing.
 */
package com.seldevex.v.widget

import app.trip.data.CommonUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.v.R

class BubbleDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val fromRect = RectF()
    val toRect = RectF()
    val currentRect = RectF()

    /**
     * Example: a 100 by 40 rect centred at (50, 20) with scale 0.5 gives a 50 by 20 rect with the
     * same centre; the result always lands in currentRect.
     */
    fun setScaledRect(rect: RectF, scale: Float) {
        val currentWidth = rect.width() * scale
        val currentHeight = rect.height() * scale
        currentRect.set(
            rect.centerX() - currentWidth / 2,
            rect.centerY() - currentHeight / 2,
            rect.centerX() + currentWidth / 2,
            rect.centerY() + currentHeight / 2
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val animationProgress = progress

        // While both rects are empty, as they are after construction, fromRect is scaled, the
        // result stays empty and nothing is drawn.
        if (toRect.isEmpty) {
            setScaledRect(fromRect, animationProgress)
        } else if (fromRect.isEmpty) {
            setScaledRect(toRect, animationProgress)
        } else {
            currentRect.set(
                CommonUtils.scaleAndOffset(fromRect.left, toRect.left, animationProgress, toRect.left),
                CommonUtils.scaleAndOffset(fromRect.top, toRect.top, animationProgress, toRect.top),
                CommonUtils.scaleAndOffset(fromRect.right, toRect.right, animationProgress, toRect.right),
                CommonUtils.scaleAndOffset(fromRect.bottom, toRect.bottom, animationProgress, toRect.bottom)
            )
        }

        if(!currentRect.isEmpty){
            // Corner radii of 0 make this a plain rectangle.
            canvas.drawRoundRect(currentRect, 0f, 0f, paint)
        }

    }

    /**
     * Fixed at 1, so the single-rect cases draw that rect at full size.
     */
    val progress = 1f

    init {

        paint.color = ContextCompat.getColor(context, R.color.grey50)
    }
}
