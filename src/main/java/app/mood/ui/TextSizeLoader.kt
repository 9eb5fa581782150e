package app.mood.ui

import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import util.AppContext
import com.seldevex.app.mood.R

class TextSizeLoader(private val text: String) {
    fun measure(): Float {
        // The starting size goes through toPx, so the result is in pixels.
        var size = AppContext.toPx(55f).toFloat()
        val targetWidth = AppContext.screenWidth()
        val paint = Paint().apply {
            typeface = ResourcesCompat.getFont(AppContext.context(), R.font.roboto_mono_bold)
        }
        // grow the text size in steps of 10 until the text reaches the target width
        while (paint.measureText(text) < targetWidth) {
            // The first check uses the Paint's default size, because the size is only applied
            // inside the loop.
            paint.textSize = size
            size += 10f
        }
        // Returns one step above the size applied last.
        return size
    }
}
