package app.callback

import androidx.activity.result.ActivityResultCallback
import androidx.palette.graphics.Palette

// One adapter serves several callback kinds; [type] selects what each callback does.
class CallbackAdapter(
    val callback: Function1<Any?, Any?>,
    val type: Int
) : ActivityResultCallback<Any?>, Palette.PaletteAsyncListener {

    override fun onActivityResult(result: Any?) {
        when (type) {
            // Types 0 and 1 pass the result straight to callback; other types go through a or b.
            0, 1 -> callback.invoke(result)
            else -> callback.invoke(result)
        }
    }

    override fun onGenerated(palette: Palette?) {
        // A null palette is dropped, so callback only receives non-null palettes.
        if (palette != null) {
            callback.invoke(palette)
        }
    }
}
