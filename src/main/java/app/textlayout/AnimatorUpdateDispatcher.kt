package app.textlayout

import android.animation.ValueAnimator
import android.graphics.Path
import com.seldevex.app.mood.view.TrackLineMapView
import textanim.ScaleTextState

/**
 * Each animation frame is routed by kind. With 0, it grows a PathAnimationState's path and hands
 * the path to its map view; with 2, it stores progress in a ScaleTextState; any other kind does
 * nothing.
 */
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = valueAnimator.animatedValue as Float
                val pathAnimationState = target as PathAnimationState
                pathAnimationState.startOffset = value
                val path = Path()
                // Contours before phase are added whole from startPoints, which must hold at least
                // phase paths.
                for (i in 0 until pathAnimationState.phase) {
                    path.addPath((pathAnimationState.startPoints as List<Path>).get(i))
                }
                val path2 = Path()
                // This is the distance drawn so far across all contours. For example, value 0.6
                // with endOffset 300 gives 180.
                val stopPoint: Float = pathAnimationState.startOffset * pathAnimationState.endOffset
                // endPoints holds the cumulative end distance of each contour. Passing the current
                // one moves pathMeasure to the next contour, at most one step per frame.
                if (pathAnimationState.phase < pathAnimationState.endPoints.size && stopPoint > (pathAnimationState.endPoints as List<Float>).get(
                        pathAnimationState.phase
                    )
                ) {
                    pathAnimationState.pathMeasure.nextContour()
                    pathAnimationState.phase = pathAnimationState.phase + 1
                }
                // The total distance becomes a distance within the current contour. With endPoints
                // [100, 250] and phase 1, 180 becomes 80, so the segment 0 to 80 of the second
                // contour is drawn.
                val startPoint: Float =
                    if (pathAnimationState.phase <= 0) stopPoint else stopPoint - (pathAnimationState.endPoints as List<Float>).get(
                        pathAnimationState.phase - 1
                    ).toFloat()
                pathAnimationState.pathMeasure.getSegment(0.0f, startPoint, path2, true)
                path2.rLineTo(0.0f, 0.0f)
                path.addPath(path2)
                val handler = pathAnimationState.navigationHandler
                // Without a map view the state still advances, but nothing is redrawn.
                if (handler != null) {
                    val mapView = handler
                    // postInvalidate lets the redraw be requested from a thread other than the UI
                    // thread.
                    mapView.cachedPath = path
                    mapView.postInvalidate()
                }
            }

            2 -> {
                val value3 = valueAnimator.animatedValue as Float
                val scaleTextState = target as ScaleTextState
                // progress is set before invalidate so the next redraw can use the new value.
                scaleTextState.progress = value3
                val textView = scaleTextState.textView
                textView.invalidate()
            }

        }
    }
}
