package app.shimmer

import android.graphics.Paint
import android.view.View

/**
 * Base of the skeleton's masks (skeletonlayout's SkeletonMask, which the library keeps internal),
 * with what the shimmer uses: the masked [view], the mask bitmap, the paint factory and the
 * animation hooks.
 */
abstract class ShimmerBase(val view: View, val color: Int) {
    /** The mask bitmap, made on first use from the view's size. */
    val canvasBitmap: Lazy<Any> = lazy(ShimmerLazyFactory(this, 0))

    /** The paint the mask is drawn with: the mask colour. */
    open fun createPaint(): Paint = Paint().also { it.color = color }

    /** The paint made by [createPaint] on first use. */
    val paint: Lazy<Any> = lazy { createPaint() }

    /** Starts or stops the animation after a change of the view. */
    abstract fun refresh()

    abstract fun start()

    abstract fun stop()
}
