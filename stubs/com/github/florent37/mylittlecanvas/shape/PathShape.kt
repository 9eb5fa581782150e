// Stand-in for MyLittleCanvas (com.github.florent37:mylittlecanvas), which the registry does not serve:
// a shape that draws a Path with its own paint. Only the members the app calls.
package com.github.florent37.mylittlecanvas.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

class PathShape {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val path = Path()

    fun setPath(path: Path): PathShape {
        this.path.set(path); return this
    }

    fun setStrokeWidth(width: Float): PathShape {
        paint.strokeWidth = width; return this
    }

    fun setStyle(style: Paint.Style): PathShape {
        paint.style = style; return this
    }

    fun setColor(color: Int): PathShape {
        paint.color = color; return this
    }

    fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }
}
