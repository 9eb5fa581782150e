/*
 * Draws a polyline through a list of points as a 10 px stroke, centered in the view. setPoints
 * rebuilds the path, hands it to the PathShape and requests a redraw with postInvalidate. Both the
 * rebuild and onDraw lock on path, so a draw never sees a half-built path.
 */
package com.seldevex.android.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.view.View
import com.github.florent37.mylittlecanvas.shape.PathShape

class FootPathView(context: Context) : View(context, null, 0) {

    private var points: List<Point>? = null
    private val path = Path()
    private val pathShape = PathShape()
    val bounds = RectF()

    fun setPoints(points: List<Point>) {
        this.points = points
        synchronized(path) {
            path.reset()
            path.fillType = Path.FillType.WINDING
            points.forEachIndexed { i, point ->
                if (i == 0) {
                    path.moveTo(point.x.toFloat(), point.y.toFloat())
                } else {
                    path.lineTo(point.x.toFloat(), point.y.toFloat())
                }
            }
            pathShape.setStrokeWidth(10f)
            pathShape.setStyle(Paint.Style.STROKE)
            pathShape.setPath(path)
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width
        val h = height

        synchronized(path) {
            path.computeBounds(bounds, true)

            // Moves the path's bounding box to the middle. With width 400, bounds width 100 and
            // left 20, x shifts by 150 - 20 = 130, so the path spans 150 to 250.
            val horizontalMargin = w - bounds.width()
            val verticalMargin = h - bounds.height()

            canvas.translate(
                horizontalMargin / 2 - bounds.left,
                verticalMargin / 2 - bounds.top
            )

            pathShape.onDraw(canvas)
        }

    }
}
