package app.anim

import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.OverScroller
import app.blur.BlurScrollTask
import kotlin.math.sqrt

/**
 * Zoom and pan of an [ImageView], in the way of photoview's PhotoViewAttacher: pinch zoom (GestureHandler,
 * ScaleListener), drag and fling (GestureHandler, BlurScrollTask), double-tap zoom steps
 * (DoubleTapGestureListener, animated by ScaleAnimationRunner), click and long click
 * (DoubleTapGestureListener, PhotoGestureListener). The image is fitted to the view (base matrix) and
 * zoomed and moved by [suppMatrix].
 */
class PhotoViewAttacher(@JvmField val imageView: ImageView) : View.OnTouchListener, View.OnLayoutChangeListener {

    /** Interpolator and length (ms) of an animated zoom. */
    @JvmField
    var interpolator: Interpolator = AccelerateDecelerateInterpolator()
    @JvmField
    var duration: Int = DEFAULT_ZOOM_DURATION

    var minScale: Float = DEFAULT_MIN_SCALE
    var midScale: Float = DEFAULT_MID_SCALE
    var maxScale: Float = DEFAULT_MAX_SCALE

    /** Whether a drag that reaches an edge of the image is handed to the parent (a pager, say). */
    var blockParentIntercept: Boolean = true

    /** Set while the touch sequence has had a second finger (a pinch): the parent may not take it then. */
    var isZooming: Boolean = false

    /** Which edges the image touches: photoview's HORIZONTAL_EDGE_* and VERTICAL_EDGE_* values. */
    var horizontalScrollEdge: Int = EDGE_BOTH
    var verticalScrollEdge: Int = EDGE_BOTH

    var clickListener: View.OnClickListener? = null
    var longClickListener: View.OnLongClickListener? = null

    /** A viewer.PhotoDragCallback told of drags, or null. */
    var photoViewCallback: Any? = null

    /** The fling running now, if any. */
    var scrollRunnable: BlurScrollTask? = null

    /** Zoom and translation applied after the base (fit) matrix. */
    @JvmField
    val suppMatrix: Matrix = Matrix()
    private val baseMatrix = Matrix()
    private val drawMatrix = Matrix()

    /** Scratch rect: the drawable's bounds mapped to the view. */
    val displayRect: RectF = RectF()

    /** Applies pinch zooms and drags. */
    @JvmField
    val matrixHelper: AttacherGestureListener = AttacherGestureListener(this)

    internal var gestureHandler: GestureHandler? = null
    private val gestureDetector: GestureDetector

    init {
        imageView.setOnTouchListener(this)
        imageView.addOnLayoutChangeListener(this)
        imageView.scaleType = ImageView.ScaleType.MATRIX
        gestureHandler = GestureHandler(imageView.context, matrixHelper)
        gestureDetector = GestureDetector(imageView.context, PhotoGestureListener(this))
        gestureDetector.setOnDoubleTapListener(DoubleTapGestureListener(this))
        updateBaseMatrix()
    }

    /** The current zoom of [suppMatrix]. */
    fun getScale(): Float {
        val values = FloatArray(9)
        suppMatrix.getValues(values)
        val scaleX = values[Matrix.MSCALE_X]
        val skewY = values[Matrix.MSKEW_Y]
        return sqrt(scaleX * scaleX + skewY * skewY)
    }

    /** The base matrix followed by [suppMatrix]. */
    fun getDisplayMatrix(): Matrix {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        return drawMatrix
    }

    /** Zooms to [scale] around ([focalX], [focalY]), animated or at once. */
    fun zoomTo(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        require(scale in minScale..maxScale) { "Scale must be within the range of minScale and maxScale" }
        if (animate) {
            imageView.post(ScaleAnimationRunner(this, getScale(), scale, focalX, focalY))
        } else {
            suppMatrix.setScale(scale, scale, focalX, focalY)
            checkAndDisplayMatrix()
        }
    }

    /** Keeps the image in bounds and shows it. */
    fun checkAndDisplayMatrix() {
        if (checkMatrixBounds()) imageView.imageMatrix = getDisplayMatrix()
    }

    /**
     * Moves the image back so that it covers the view where it can, or is centred where it is smaller,
     * and records which edges it touches. False when there is no image.
     */
    fun checkMatrixBounds(): Boolean {
        val drawable = imageView.drawable ?: return false
        val rect = displayRect
        rect.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        getDisplayMatrix().mapRect(rect)
        val viewWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
        val viewHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom
        var deltaX = 0f
        var deltaY = 0f
        when {
            rect.height() <= viewHeight -> {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top
                verticalScrollEdge = EDGE_BOTH
            }
            rect.top > 0 -> {
                deltaY = -rect.top
                verticalScrollEdge = EDGE_START
            }
            rect.bottom < viewHeight -> {
                deltaY = viewHeight - rect.bottom
                verticalScrollEdge = EDGE_END
            }
            else -> verticalScrollEdge = EDGE_NONE
        }
        when {
            rect.width() <= viewWidth -> {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left
                horizontalScrollEdge = EDGE_BOTH
            }
            rect.left > 0 -> {
                deltaX = -rect.left
                horizontalScrollEdge = EDGE_START
            }
            rect.right < viewWidth -> {
                deltaX = viewWidth - rect.right
                horizontalScrollEdge = EDGE_END
            }
            else -> horizontalScrollEdge = EDGE_NONE
        }
        suppMatrix.postTranslate(deltaX, deltaY)
        return true
    }

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        if (imageView.drawable == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.parent?.requestDisallowInterceptTouchEvent(true)
                cancelFling()
                isZooming = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> isZooming = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Back into the allowed range once the fingers are lifted.
                val scale = getScale()
                val target = if (scale < minScale) minScale else if (scale > maxScale) maxScale else scale
                if (target != scale) {
                    getDisplayMatrix()
                    val rect = displayRect
                    val drawable = imageView.drawable
                    rect.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                    drawMatrix.mapRect(rect)
                    imageView.post(ScaleAnimationRunner(this, scale, target, rect.centerX(), rect.centerY()))
                }
            }
        }
        gestureHandler?.onTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        return true
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) updateBaseMatrix()
    }

    /** Fits the image to the view (centred) and drops the zoom. */
    fun updateBaseMatrix() {
        val drawable = imageView.drawable ?: return
        val viewWidth = (imageView.width - imageView.paddingLeft - imageView.paddingRight).toFloat()
        val viewHeight = (imageView.height - imageView.paddingTop - imageView.paddingBottom).toFloat()
        baseMatrix.reset()
        baseMatrix.setRectToRect(
            RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER,
        )
        suppMatrix.reset()
        checkAndDisplayMatrix()
    }

    private fun cancelFling() {
        val fling = scrollRunnable ?: return
        (fling.payload as OverScroller).forceFinished(true)
        scrollRunnable = null
    }

    companion object {
        const val DEFAULT_MAX_SCALE = 3.0f
        const val DEFAULT_MID_SCALE = 1.75f
        const val DEFAULT_MIN_SCALE = 1.0f
        const val DEFAULT_ZOOM_DURATION = 200

        /** Edge values: the image touches no edge, the start (left / top), the end, or both. */
        const val EDGE_NONE = -1
        const val EDGE_START = 0
        const val EDGE_END = 1
        const val EDGE_BOTH = 2
    }
}

/** What GestureHandler and ScaleAnimationRunner drive on the attacher [target]: zooms and pans. */
class AttacherGestureListener(val target: PhotoViewAttacher) {
    /** Zooms by [scaleFactor] around ([focusX], [focusY]) and pans by ([dx], [dy]). */
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float, dx: Float, dy: Float) {
        if (target.getScale() < target.maxScale || scaleFactor < 1f) {
            target.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            target.suppMatrix.postTranslate(dx, dy)
            target.checkAndDisplayMatrix()
        }
    }
}
