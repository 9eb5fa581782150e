package app.shimmer

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.view.View
import androidx.core.view.ViewCompat
import app.base.livedata.SwitchLambda
import app.task.DispatchRunnable
import com.faltenreich.skeletonlayout.SkeletonLayout

/**
 * Paints a gradient shader over the skeleton and runs the shimmer while the view is attached and visible.
 *
 * @param view The view that is associated with this ShimmerDrawer instance.
 */
class ShimmerDrawer(
    view: SkeletonLayout,
    kind: Int,
    val baseColor: Int,
    val duration: Long,
    val shimmerDirection: ShimmerDirection,
    val repeatCount: Int,
) : ShimmerBase(view, kind) {
    val bitmapLazy = lazy(
        SwitchLambda(
            15,
            view,
        ),
    )
    /**
     * Captured once at construction, so a later resize of the view does not change this width.
     */
    val layoutWidth: Float = view.width.toFloat()
    val gradientMatrix: Matrix = Matrix()

    val shaderLazy = lazy(SwitchLambda(16, this))
    var handler: Handler? = null
    var shimmerRunnable: DispatchRunnable? = null

    /** Milliseconds between two shimmer frames: a little under one frame of the view's display. */
    val update: Lazy<Any> = lazy { (1000f / (view.display?.refreshRate ?: 60f) * 0.9f).toLong() }

    override fun createPaint(): Paint =
        Paint().apply {
            // Reading the shader here creates the gradient the first time a paint is built.
            this.shader = this@ShimmerDrawer.shaderLazy.value as LinearGradient
            isAntiAlias = true
        }

    override fun refresh() {
        // The shimmer runs only while the view is both attached and VISIBLE; any other state stops
        // it.
        if (ViewCompat.isAttachedToWindow(view) && view.visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }

    override fun start() {
        // A non-null handler means the shimmer is already running, so repeated start calls post
        // nothing more.
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so start must run on a
            // thread that has one.
            handler = Handler()
            val dispatchRunnable = DispatchRunnable(this, 4)
            shimmerRunnable = dispatchRunnable
            handler?.post(dispatchRunnable)
        }
    }

    override fun stop() {
        shimmerRunnable?.let {
            handler?.removeCallbacks(it)
        }
        // Clearing the handler lets the next start post a fresh runnable.
        handler = null
    }
}
