package app.textlayout

import android.animation.ValueAnimator
import android.graphics.Path
import app.message.ToastMessage
import app.task.DispatchRunnable
import com.skydoves.expandablelayout.ExpandableLayout
import com.seldevex.app.mood.view.TrackLineMapView
import me.dkzwm.widget.srl.extra.header.MaterialHeader
import textanim.ScaleTextState

/**
 * Dispatches on kind, and target must have the matching type or the cast throws
 * ClassCastException: 0 PathAnimationState, 1 MaterialHeader, 2 ScaleTextState, 3 DispatchRunnable
 * wrapping an ExpandableLayout, any other value ToastMessage.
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
                // Contours before the current phase are drawn whole; only the current one is cut
                // partially below.
                for (i in 0 until pathAnimationState.phase) {
                    path.addPath((pathAnimationState.startPoints as List<Path>).get(i))
                }
                val path2 = Path()
                // The animated fraction scaled by endOffset, e.g. 0.5 × 800 = 400.
                val stopPoint: Float = pathAnimationState.startOffset * pathAnimationState.endOffset
                // endPoints holds cumulative contour end lengths. Passing the current one moves
                // pathMeasure and phase on by at most one contour per update.
                if (pathAnimationState.phase < pathAnimationState.endPoints.size && stopPoint > (pathAnimationState.endPoints as List<Float>).get(
                        pathAnimationState.phase
                    )
                ) {
                    pathAnimationState.pathMeasure.nextContour()
                    pathAnimationState.phase = pathAnimationState.phase + 1
                }
                // Length within the current contour, e.g. endPoints [300, 800] and stopPoint 400
                // give phase 1 and 400 − 300 = 100.
                val startPoint: Float =
                    if (pathAnimationState.phase <= 0) stopPoint else stopPoint - (pathAnimationState.endPoints as List<Float>).get(
                        pathAnimationState.phase - 1
                    ).toFloat()
                pathAnimationState.pathMeasure.getSegment(0.0f, startPoint, path2, true)
                // A zero-length rLineTo after getSegment lets the segment render on
                // hardware-accelerated canvases of older Android releases.
                path2.rLineTo(0.0f, 0.0f)
                path.addPath(path2)
                // The state is updated even with no handler; the view is only refreshed when one
                // is set.
                val handler = pathAnimationState.navigationHandler
                if (handler != null) {
                    val mapView = handler.b_3 as TrackLineMapView
                    mapView.linePath = path
                    mapView.postInvalidate()
                }
            }

            1 -> {
                val value2 = valueAnimator.animatedValue as Float
                val materialHeader = target as MaterialHeader
                materialHeader.b = value2
                // Progress scaled to 0–255, e.g. 0.5 gives 127.
                materialHeader.a.b.v = (materialHeader.b * 255.0f).toInt()
                materialHeader.invalidate()
            }

            2 -> {
                val value3 = valueAnimator.animatedValue as Float
                val scaleTextState = target as ScaleTextState
                scaleTextState.progress = value3
                val textView = scaleTextState.textView
                textView.invalidate()
            }

            3 -> {
                val value4 = valueAnimator.animatedValue as Float
                val dispatchRunnable = target as DispatchRunnable
                val expandableLayout = dispatchRunnable.target as ExpandableLayout
                val secondLayout = expandableLayout.secondLayout
                val layoutParams = secondLayout.layoutParams
                // Height = parent height + (current height − parent height) × value, e.g. parent
                // 100, current 500, value 0.5 gives 300.
                layoutParams.height =
                    ((layoutParams.height - (dispatchRunnable.target as ExpandableLayout).parentLayout.height) * value4).toInt() + (dispatchRunnable.target as ExpandableLayout).parentLayout.height
                val expandableLayout2 = dispatchRunnable.target as ExpandableLayout
                // Reassigning layoutParams requests a layout; mutating the object alone would not.
                secondLayout.layoutParams = layoutParams
                if (expandableLayout2.spinnerAnimate) {
                    expandableLayout2.c.b.rotation =
                        expandableLayout2.spinnerRotation.toFloat() * value4
                }
                // Collapse finishes at 0: the listener is told first, then both flags are cleared.
                if (value4 <= 0.0f) {
                    val onExpandListener = expandableLayout2.onExpandListener
                    if (onExpandListener != null) {
                        (onExpandListener as f3.b).a.invoke(expandableLayout2.d)
                    }
                    ExpandableLayout.b(expandableLayout2, false)
                    ExpandableLayout.c(expandableLayout2, false)
                }
            }

            else -> {
                val value5 = valueAnimator.animatedValue as Float
                val toastMessage = target as ToastMessage
                val expandableLayout3 = toastMessage.target as ExpandableLayout
                val secondLayout2 = expandableLayout3.secondLayout
                val layoutParams2 = secondLayout2.layoutParams
                var i: Int = expandableLayout3.parentLayout.height
                // A positive expandHeight overrides o, e.g. parent 100, expandHeight 400, value
                // 0.25 gives 200.
                if (toastMessage.expandHeight > 0) {
                    layoutParams2.height = i + (toastMessage.expandHeight * value5).toInt()
                } else {
                    layoutParams2.height =
                        (expandableLayout3.o * value5).toInt() + expandableLayout3.parentLayout.height
                }
                secondLayout2.layoutParams = layoutParams2
                if (expandableLayout3.spinnerAnimate) {
                    expandableLayout3.c.b.setRotation(expandableLayout3.spinnerRotation.toFloat() * value5)
                }
                // Expansion finishes at 1; the listener runs before the flags change.
                if (value5 >= 1.0f) {
                    val onExpandListener2 = expandableLayout3.onExpandListener
                    if (onExpandListener2 != null) {
                        (onExpandListener2 as f3.b).a.invoke(expandableLayout3.d)
                    }
                    ExpandableLayout.d(expandableLayout3, false)
                    ExpandableLayout.c(expandableLayout3, true)
                }
            }
        }
    }
}
