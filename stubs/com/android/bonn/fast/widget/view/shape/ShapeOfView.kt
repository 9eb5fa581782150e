// Stand-in for the ShapeOfView base of the bonn fast widget library (com.android.bonn.fast.widget), which
// the registry does not serve: a FrameLayout that clips its children to the path its ClipPathCreator makes.
package com.android.bonn.fast.widget.view.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.android.bonn.fast.widget.view.shape.manager.ClipPathManager

open class ShapeOfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var clipPathCreator: ClipPathManager.ClipPathCreator? = null
    private var clipPath: Path? = null

    init {
        setWillNotDraw(false)
    }

    fun setClipPathCreator(creator: ClipPathManager.ClipPathCreator?) {
        clipPathCreator = creator
        updateClipPath()
    }

    /** Asks for the clip path to be made again (after a size or shape change). */
    open fun updateClipPath() {
        clipPath = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) updateClipPath()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val creator = clipPathCreator
        if (creator == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val path = clipPath ?: creator.createClipPath(width, height).also { clipPath = it }
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
