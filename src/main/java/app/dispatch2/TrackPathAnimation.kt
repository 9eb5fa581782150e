package app.dispatch2

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.animation.LinearInterpolator
import app.textlayout.AnimatorUpdateDispatcher
import app.textlayout.PathAnimationState
import com.seldevex.app.mood.view.TrackLineMapView

/**
 * Starts the drawing animation of a mood track line: the view's track path is split into its
 * contours, and an animator (1000 ms after a 500 ms delay) advances over their summed length.
 * This is the role that TaskRunnable's kind 26 plays.
 */
class TrackPathAnimation(private val target: TrackLineMapView) : Runnable {
    override fun run() {
        val view = target
        val path = view.trackPath
        val mAnim = PathAnimationState()
        mAnim.startOffset = 0f
        mAnim.endOffset = 0f

        mAnim.startPoints = arrayListOf<Any?>()
        mAnim.endPoints = arrayListOf<Any?>()
        mAnim.phase = 0
        mAnim.pathMeasure = PathMeasure(path, false)
        mAnim.phase = 0
        val measure = PathMeasure(path, false)
        // A do-while so that even a path with a single contour gets one entry. Each pass
        // copies the whole current contour and closes it.
        do {
            val destPath = Path()
            destPath.rewind()
            measure.getSegment(0f, measure.length, destPath, true)
            // endOffset accumulates the total length of all contours: contours of 10 and
            // 30 give 40.
            mAnim.endOffset = measure.length + mAnim.endOffset
            destPath.close()     // closing the contour
            //记录目标路径的各个轮廓
            mAnim.startPoints.add(destPath)
            val endPoints = mAnim.endPoints
            // endPoints gets one entry per contour, and the first entry is that contour's
            // own length.
            if (endPoints.size > 0) {
                val length = measure.length
                endPoints.add((endPoints[endPoints.size - 1] as Float) + length)
            } else {
                endPoints.add(measure.length)
            }
        } while (measure.nextContour())
        mAnim.animator = ValueAnimator.ofFloat(0f, 1f)
        mAnim.animator.duration = 500
        mAnim.animator.interpolator = LinearInterpolator()
        mAnim.animator.addUpdateListener(AnimatorUpdateDispatcher(mAnim, 0))

        // This overrides the 500 set above, so the animation runs 1000 ms after a 500 ms
        // delay.
        mAnim.animator.duration = 1000
        mAnim.animator.startDelay = 500


        mAnim.navigationHandler = view
        // phase is reset just before start so updates begin from the first contour.
        mAnim.phase = 0
        mAnim.animator.start()
    }
}
