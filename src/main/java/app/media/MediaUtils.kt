package app.media

import android.graphics.Bitmap
import android.graphics.Color

/** Alpha probes of a bitmap, used before a translucent image is flattened for JPEG output. */
object MediaUtils {

    /** Whether the pixel at ([x], [y]) is not fully opaque. */
    @JvmStatic
    fun hasAlphaAt(bitmap: Bitmap, x: Int, y: Int): Boolean = Color.alpha(bitmap.getPixel(x, y)) < 255

    /** Whether any pixel from (0, 0) to ([maxX], [maxY]) inclusive is not fully opaque. */
    @JvmStatic
    fun scanForAlpha(bitmap: Bitmap, maxX: Int, maxY: Int): Boolean {
        for (x in 0..maxX) {
            for (y in 0..maxY) {
                if (hasAlphaAt(bitmap, x, y)) return true
            }
        }
        return false
    }
}
