/*
 * Forwards long presses to the attacher's long-click listener; flings are not consumed here,
 * because GestureHandler starts them on ACTION_UP.
 */
package app.anim

import android.view.GestureDetector
import android.view.MotionEvent

internal class PhotoGestureListener(private val attacher: PhotoViewAttacher) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        if (attacher.longClickListener != null) {
            attacher.longClickListener?.onLongClick(attacher.imageView)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }
}
