/*
 * Feeds pinch steps to the attacher: each onScale passes the scale factor, the focus point and how
 * far the focus moved since the last step.
 */
package app.anim

import android.view.ScaleGestureDetector

/**
 * The scale listener, used for changing the scale when the user performs a pinch zoom gesture.
 */
internal class ScaleListener(private val owner: GestureHandler) : ScaleGestureDetector.OnScaleGestureListener {
    private var mLastFocusX = 0f
    private var mLastFocusY = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // NaN or infinite factors are rejected.
        if (scaleFactor.isNaN() || scaleFactor.isInfinite()) return false

        // Negative factors are skipped, but the step is still reported as handled.
        if (scaleFactor >= 0) {
            owner.attacher.onScale(
                scaleFactor, detector.focusX, detector.focusY,
                detector.focusX - this.mLastFocusX, detector.focusY - this.mLastFocusY
            )
            mLastFocusX = detector.focusX
            mLastFocusY = detector.focusY
        }
        return true
    }

    /**
     * Seeds the last focus so the first delta is measured from the pinch start: a focus at 100 and
     * then at 104 gives 4.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        mLastFocusX = detector.focusX
        mLastFocusY = detector.focusY
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }
}
