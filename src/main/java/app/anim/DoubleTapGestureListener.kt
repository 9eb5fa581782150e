/*
 * Handles double and single taps on the photo by calling into PhotoViewAttacher. A double tap
 * moves the zoom from below midScale to midScale, then to maxScale, then back to minScale, centred
 * on the tap point. A single tap first fires the click listener, then reports whether it landed
 * inside the displayed image.
 */
package app.anim

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent

internal class DoubleTapGestureListener(private val attacher: PhotoViewAttacher) : GestureDetector.OnDoubleTapListener {
    override fun onDoubleTap(ev: MotionEvent): Boolean {
        try {
            val scale = attacher.getScale()
            val x = ev.x
            val y = ev.y
            // With midScale 2 and maxScale 3: scale 1 goes to 2, scale 2.5 goes to 3, and scale 3
            // goes back to minScale.
            if (scale < attacher.midScale) {
                attacher.zoomTo(attacher.midScale, x, y, true)
            } else if (scale >= attacher.midScale && scale < attacher.maxScale) {
                attacher.zoomTo(attacher.maxScale, x, y, true)
            } else {
                attacher.zoomTo(attacher.minScale, x, y, true)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // ignored
        }

        // The double tap is reported as consumed even when zooming threw.
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val imageView = attacher.imageView

        attacher.clickListener?.onClick(imageView)

        attacher.checkAndDisplayMatrix()
        val matrix = attacher.getDisplayMatrix()
        val drawable = imageView.drawable
        val rect: RectF?

        if (drawable != null) {
            // Reuses the attacher's displayRect, overwriting it with the drawable's intrinsic size
            // before it is mapped to view coordinates.
            rect = attacher.displayRect
            rect.set(
                0f,
                0f,
                drawable.intrinsicWidth.toFloat(),
                drawable.intrinsicHeight.toFloat()
            )
            matrix.mapRect(rect)
        } else {
            rect = null
        }

        val x = e.x
        val y = e.y

        // Check to see if the user tapped on the photo
        return if (rect != null && rect.contains(x, y)) {
            rect.width()
            rect.height()
            // Returns true only for taps inside the mapped bounds, so with no drawable every tap
            // returns false.
            true
        } else false
    }
}
