package app.callback

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.a
import androidx.activity.result.b
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.palette.graphics.Palette

// One adapter serves several callback kinds; [type] selects what each callback does.
class CallbackAdapter(
    val callback: Function1<Any?, Any?>,
    val type: Int
) : ActivityResultCallback<Any?>, DoubleFunction, Palette.PaletteAsyncListener {

    /**
     * Types 4, 5 and 6 each pick their own Rgb function; every other type uses Rgb.c.
     */
    override fun invoke(double: Double): Double {
        return when (type) {
            4 -> Rgb.f(callback, double)
            5 -> Rgb.k(callback, double)
            6 -> Rgb.m(callback, double)
            else -> Rgb.c(callback, double)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (type) {
            // Types 0 and 1 pass the result straight to callback; other types go through a or b.
            0, 1 -> callback.invoke(result)
            2 -> a(result, callback)
            else -> b(result, callback)
        }
    }

    override fun onGenerated(palette: Palette?) {
        // A null palette is dropped, so callback only receives non-null palettes.
        if (palette != null) {
            callback.invoke(palette)
        }
    }
}
