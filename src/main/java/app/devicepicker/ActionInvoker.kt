/*
 * Wraps a nullable one-argument callback in a Function1 whose invoke branches on caseIndex. Case 0
 * forwards the argument cast to Boolean. Case 1 registers a map-loaded listener on the given
 * AppMapView. Any other index builds a Palette from a loaded Coil image and passes a
 * CallbackAdapter to generate.
 */
package app.devicepicker

import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import app.mood.callbacks.DispatchingLambda
import coil.compose.AsyncImagePainter
import com.sylavia.map.sdk.AppMapView
import kotlin.Function1
import app.callback.CallbackAdapter

/** Single-argument callback; [caseIndex] selects which captured action runs. */
class ActionInvoker(
    private val function: Function1<Any?, Unit>?,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    when (caseIndex) {
        0 -> {
            // Cases 0 and 1 need a non-null function; only the last branch skips quietly when it
            // is null.
            this.function!!.invoke(p as Boolean)
        }
        1 -> {
            val mapView = p as AppMapView
            this.function!!.let {
                // The callback does not run now: DispatchingLambda gets the callback, the map view
                // and the index 3, and is installed to run once the map finishes loading.
                mapView.setOnMapLoadedListener(DispatchingLambda(it,
                    mapView, 3) as () -> Unit)
            }
        }
        else -> {
            // Every index other than 0 or 1 lands here, so the argument must be a successful image
            // state or the cast throws ClassCastException.
            val state = p as AsyncImagePainter.State.Success
            function?.let {
                // Extract a palette from the loaded image and hand it to the callback
                Palette.Builder(state.result.drawable.toBitmap()).generate(CallbackAdapter(it,
                    8))
            }
        }
    }
  }
}
