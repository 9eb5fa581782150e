/*
 * Tracks one active pointer through a touch stream to pan the image and fling it. Once a move
 * passes the touch slop, a drag starts, and each later move shifts the target's supplementary
 * matrix by the finger delta. Each of those moves also decides whether the parent view may take
 * over the touch. On release, a speed at or above the platform minimum starts a BlurScrollTask,
 * whose OverScroller is flung within the scrollable range of the displayed image. onTouchEvent
 * must see the stream from ACTION_DOWN, which sets lastX, lastY and the velocity tracker.
 */
package app.anim

import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.OverScroller
import io.getstream.photoview.PhotoView
import app.blur.BlurScrollTask
import viewer.PhotoDragCallback
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * The gesture handler, that detects the different gestures the user performs over
 * the [io.getstream.photoview.PhotoView] object.
 */
internal class GestureHandler(context: Context, val attacher: AttacherGestureListener) {
    /**
     * Pinch detector whose isInProgress, read through the target's gestureHandler, holds off
     * panning and parent handover.
     */
    private val scaleDetector: ScaleGestureDetector

    /**
     * Position of the active pointer at the last applied move; each delta is taken from here.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    /**
     * Distance in pixels that a move must cover before it counts as a drag.
     */
    private val touchSlop: Float
    /**
     * Slowest release speed, in pixels per second, that starts a fling.
     */
    private val minFlingVelocity: Float
    /**
     * Set on the first move past touchSlop and kept until the next ACTION_DOWN.
     */
    private var isDragging = false

    /**
     * Id of the pointer that drives panning; it is INVALID_POINTER_ID after ACTION_UP or
     * ACTION_CANCEL.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Index of activePointerId in the current event, refreshed before and after each event; it is
     * -1 when the id is not in the event.
     */
    private var activePointerIndex = 0
    /**
     * Present only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null

    init {
        val configuration = ViewConfiguration.get(context)
        this.touchSlop = configuration.scaledTouchSlop.toFloat()
        this.minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        val scaleListener: ScaleGestureDetector.OnScaleGestureListener = ScaleListener(this)
        this.scaleDetector = ScaleGestureDetector(context, scaleListener)
    }

    fun onTouchEvent(ev: MotionEvent) {
        // Resolve the active pointer against this event, since indices shift when pointers lift.
        activePointerIndex = ev.findPointerIndex(
            if (activePointerId != MotionEvent.INVALID_POINTER_ID)
                activePointerId
            else
                0
        )

        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture takes the first pointer as active and starts a fresh tracker.
                activePointerId = ev.getPointerId(0)

                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(ev)

                lastX = getActiveX(ev)
                lastY = getActiveY(ev)
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val x = getActiveX(ev)
                val y = getActiveY(ev)
                val dx = x - lastX
                val dy = y - lastY
                val imageView = attacher.target.imageView

                if (!isDragging) {
                    // lastX and lastY stay at the down point until a drag starts, so the slop is
                    // measured from there: dx 6 and dy 8 give a distance of 10, which starts a
                    // drag if the slop is 10 or less.
                    isDragging = sqrt((dx * dx + dy * dy).toDouble()) >= touchSlop
                }

                if (isDragging) {
                    val detector = attacher.target.gestureHandler
                    // No panning while a pinch is in progress; the null-safe comparison still pans
                    // when there is no detector.
                    if (detector?.scaleDetector?.isInProgress != true) {
                        val dragCallback = attacher.target.photoViewCallback
                        if (dragCallback != null) {
                            val photoView = (dragCallback as PhotoDragCallback).photoView as PhotoView
                            // At scale 1 the parent may take the gesture at the image edge; zoomed
                            // in, it may not.
                            photoView.setAllowParentInterceptOnEdge(photoView.scale == 1f)
                        }
                        // Pans by the raw finger delta before the bounds check.
                        attacher.target.suppMatrix.postTranslate(dx, dy)
                        attacher.target.checkMatrixBounds()

                        val parent = imageView.parent
                        // Handover is allowed only when blockParentIntercept is set and no pinch
                        // or zoom is running. It happens when horizontalScrollEdge is 2, when it
                        // is 0 and dx is at least 1, or when it is 1 and dx is at most -1.
                        // verticalScrollEdge works the same way with dy.
                        if (attacher.target.blockParentIntercept &&
                            detector?.scaleDetector?.isInProgress != true &&
                            !attacher.target.isZooming
                        ) {
                            // Let the parent intercept once the image is scrolled to the edge it is dragged towards
                            if (attacher.target.horizontalScrollEdge == 2 || (attacher.target.horizontalScrollEdge == 0 && dx >= 1f) || (attacher.target.horizontalScrollEdge == 1 && dx <= -1f) ||
                                (attacher.target.verticalScrollEdge == 0 && dy >= 1f) || (attacher.target.verticalScrollEdge == 1 && dy <= -1f)
                            ) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        } else {
                            if (parent != null) {
                                // Keeps the parent from taking the drag.
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }

                    // Updated after the pan, so the next delta covers only new motion.
                    lastX = x
                    lastY = y

                    if (velocityTracker != null) {
                        velocityTracker?.addMovement(ev)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancel ends the gesture without a fling.
                activePointerId = MotionEvent.INVALID_POINTER_ID

                if (velocityTracker != null) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID

                // Only a drag can fling; a tap just releases the tracker below.
                if (isDragging) {
                    if (velocityTracker != null) {
                        lastX = getActiveX(ev)
                        lastY = getActiveY(ev)
                        velocityTracker?.addMovement(ev)
                        // 1000 gives velocities in pixels per second, the unit of
                        // minFlingVelocity.
                        velocityTracker?.computeCurrentVelocity(1000)
                        val vX = velocityTracker?.xVelocity
                        val vY = velocityTracker?.yVelocity
                        // The faster axis decides: vX 300 and vY -1200 give a fling if the minimum
                        // is at most 1200.
                        if (abs(vX!!).coerceAtLeast(abs(vY!!)) >= minFlingVelocity) {
                            val fling =
                                BlurScrollTask(attacher.target, attacher.target.imageView.context)
                            // Stored on the target so that the runnable posted below is this
                            // fling.
                            attacher.target.scrollRunnable = fling

                            val imageView = attacher.target.imageView
                            // Visible content size without padding; the scroll range is measured
                            // against it.
                            val widthSize = (imageView.width - imageView.paddingLeft
                                    - imageView.paddingRight)
                            val heightSize = (imageView.height - imageView.paddingTop
                                    - imageView.paddingBottom)

                            // Negated because the scroller tracks a scroll offset, which moves
                            // opposite to the finger.
                            val velocityX = (-vX).toInt()
                            val velocityY = (-vY).toInt()

                            var minX = 0
                            var maxX = 0
                            var minY = 0
                            var maxY = 0

                            attacher.target.checkAndDisplayMatrix()
                            val drawable = imageView.drawable
                            val displayRect = attacher.target.getDisplayMatrix()
                            var rect: RectF? = null
                            // Displayed image bounds: the drawable's intrinsic rect is mapped
                            // through the display matrix into the shared displayRect.
                            if (drawable != null) {
                                rect = attacher.target.displayRect
                                rect.set(
                                    0f,
                                    0f,
                                    drawable.intrinsicWidth.toFloat(),
                                    drawable.intrinsicHeight.toFloat()
                                )
                                displayRect.mapRect(rect)
                            }

                            if (rect != null) {
                                // The offset is how far the image's left edge lies past the view's
                                // left edge: left -100, width 1500 and view 1000 give start 100
                                // and a range of 0 to 500.
                                val startX = Math.round(-rect.left)

                                if (widthSize < rect.width()) {
                                    minX = 0
                                    maxX =
                                        Math.round(rect.width() - widthSize)
                                } else {
                                    // An image no wider than the view collapses the range to the
                                    // current offset, so it does not scroll horizontally.
                                    minX = startX
                                    maxX = startX
                                }

                                val startY = Math.round(-rect.top)

                                if (heightSize < rect.height()) {
                                    minY = 0
                                    maxY =
                                        Math.round(rect.height() - heightSize)
                                } else {
                                    minY = startY
                                    maxY = startY
                                }

                                // The start offsets go onto the task as well as into the scroller.
                                fling.lastX = startX
                                fling.lastY = startY

                                // The scroller is not flung when both offsets already equal their
                                // maxima.
                                if (startX != maxX || startY != maxY) {
                                    val scroller = fling.payload as OverScroller
                                    scroller.fling(
                                        startX,
                                        startY,
                                        velocityX,
                                        velocityY,
                                        minX,
                                        maxX,
                                        minY,
                                        maxY,
                                        0,
                                        0
                                    )
                                }
                            }

                            // Posted even when there is no drawable and no fling was set up.
                            imageView.post(attacher.target.scrollRunnable)
                        }
                    }
                }

                // Released on every ACTION_UP, whether or not a drag happened.
                if (velocityTracker != null) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Index of the lifting pointer, taken from the action's pointer-index bits.
                val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)

                if (pointerId == activePointerId) {
                    // Pick a new pointer to pick up the slack.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0

                    // If index 0 lifts, index 1 takes over; otherwise index 0 does. lastX and
                    // lastY move to the new pointer so the next delta does not jump.
                    activePointerId = ev.getPointerId(newPointerIndex)
                    lastX = ev.getX(newPointerIndex)
                    lastY = ev.getY(newPointerIndex)
                }
            }
        }

        // Re-resolved so the index matches any new active pointer; after ACTION_UP or
        // ACTION_CANCEL it falls back to pointer id 0.
        activePointerIndex = ev.findPointerIndex(
            if (activePointerId != MotionEvent.INVALID_POINTER_ID)
                activePointerId
            else
                0
        )
    }

    /**
     * Falls back to the first pointer when the stored index is not valid for this event, such as
     * -1 from findPointerIndex.
     */
    private fun getActiveX(ev: MotionEvent): Float {
        try {
            return ev.getX(activePointerIndex)
        } catch (e: Exception) {
            return ev.x
        }
    }

    private fun getActiveY(ev: MotionEvent): Float {
        try {
            return ev.getY(activePointerIndex)
        } catch (e: Exception) {
            return ev.y
        }
    }
}
