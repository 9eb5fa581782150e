/*
 * Turns GestureDetector callbacks into either plain tap actions or zoom and click behaviour for an
 * image. The constructor chosen fixes the mode: the two-action constructor gives mode 0, where
 * single taps run target and double taps run handler. The empty constructor gives mode 1, where
 * target must be assigned a ZoomController before events arrive. In mode 1, double taps step
 * through configured scales, and taps and long presses go to the controller's listeners when set,
 * else to the view's own handlers.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.dispatch.FootMarkTrackFetchBlock
import app.dispatch2.TypedDispatcher
import app.numeric.FloatRounding
import app.touch.MotionEventAction
import app.zoom.ZoomController
import net.mikaelzero.mojito.ui.ImageMojitoActivity
import net.mikaelzero.mojito.ui.ImageMojitoFragment

// mode 0 forwards taps to the given actions, mode 1 works on a ZoomController set as target
class ImageGestureListener : GestureDetector.SimpleOnGestureListener {
    val mode: Int
    var target: Any?=null
    var handler: Any?=null

    constructor(target: MotionEventAction?, handler: MotionEventAction?) : super() {
        mode = 0
        this.target = target
        this.handler = handler
    }

    constructor() : super() {
        mode = 1
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                // Mode 0 runs handler for double taps and always reports the event as not
                // consumed.
                val action = handler as MotionEventAction?
                action?.invoke(e)
                return false
            }
            else -> {
                val zoomController = target as ZoomController
                try {
                    val current = FloatRounding.round(zoomController.scaleHelper.zoomScale())
                    val scales = zoomController.zoomConfig.doubleClickScales
                    // Take the first scale above the current one, otherwise fall back to the first scale
                    var next = -1f
                    // The first scale only seeds the fallback and is never compared; for example,
                    // scales 1, 2, 4 with current 2 give 4, and with current 4 stay at 1. An empty
                    // list leaves next at -1, and that value is passed to zoomTo.
                    for (scale in scales) {
                        if (next == -1f) {
                            next = scale
                        } else if (current < FloatRounding.round(scale)) {
                            next = scale
                            break
                        }
                    }
                    zoomController.zoomTo(next)
                    return true
                } catch (ignored: ArrayIndexOutOfBoundsException) {
                }
                // Reached only after the catch swallows an index error; the tap still counts as
                // consumed.
                return true
            }
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return when (mode) {
            // This result becomes GestureDetector.onTouchEvent's answer for the down event, so
            // true lets a caller that returns it keep receiving the rest of the gesture.
            1 -> true
            else -> super.onDown(e)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (mode) {
            1 -> {
                super.onLongPress(e)
                val zoomController = target as ZoomController
                val a = zoomController.view
                val i = zoomController.longPressListener
                // A long-press listener takes priority; its target must be a
                // FootMarkTrackFetchBlock hosted by an ImageMojitoFragment with a non-null
                // mojitoView, or the casts and assertion throw.
                if (i != null) {
                    val x = e.x
                    val y = e.y
                    val block = i.target as FootMarkTrackFetchBlock<ImageMojitoFragment?>
                    val binding = (block.host as ImageMojitoFragment).mojitoView!!
                    if (!binding.isDrag) {
                        val sharedMap = ImageMojitoActivity.onMojitoListener
                    }
                } else if (a != null) {
                    val listener = a.onLongClickListener
                    if (listener != null && a.isLongClickable) {
                        listener.onLongClick(a)
                    }
                }
            }
            else -> super.onLongPress(e)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val action = target as MotionEventAction?
                action?.invoke(e)
                return false
            }
            else -> {
                val zoomController = target as ZoomController
                val a = zoomController.view
                val h = zoomController.tapListener
                // With a tap listener set, the fragment's mojitoView, when present, gets backToMin
                // called and the tap is consumed.
                if (h != null) {
                    val x = e.x
                    val y = e.y
                    val dispatcher = h.target as TypedDispatcher
                    val binding = (dispatcher.host as ImageMojitoFragment).mojitoView
                    if (binding != null) {
                        binding.backToMin()
                    }
                    val sharedMap = ImageMojitoActivity.onMojitoListener
                } else {
                    // Otherwise the view's click listener runs; false is returned when there is no
                    // view, no listener, or the view isn't clickable.
                    if (a == null) {
                        return false
                    }
                    val listener = a.onClickListener
                    if (listener == null || !a.isClickable) {
                        return false
                    }
                    listener.onClick(a)
                }
                return true
            }
        }
    }
}
