/*
 * Blurs a bitmap into a destination. transform draws the source scaled down by sampling, then
 * blurs that copy in place. When useRenderScript is set, the RenderScript path runs first, and any
 * RuntimeException from it falls back to the stack blur. Both paths return the destination bitmap
 * itself.
 */
package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Blurs bitmaps with [radius]: [transform] draws the source, scaled down by [sampling], into the
 * destination and blurs it there, with RenderScript when [useRenderScript] is set and it runs,
 * else with a stack blur.
 */
class BlurProcessor(
    context: Context,
    val radius: Int,
    val sampling: Int,
    val useRenderScript: Boolean,
) {
    /**
     * The application context is kept when there is one, so a processor does not hold the caller's
     * context; otherwise the given context is used.
     */
    val context: Context = context.applicationContext ?: context

    /** Names this blur for cache keys. */
    fun key(): String = "(radius=$radius, sampling=$sampling, rs=$useRenderScript)"

    fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        destination.density = source.density
        val canvas = Canvas(destination)
        // With sampling 4, a 400-pixel-wide source is drawn 100 pixels wide from the top-left
        // corner.
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        if (useRenderScript) {
            try {
                return renderScriptBlur(destination)
            } catch (e: RuntimeException) {
                // No RenderScript here: fall through to the stack blur.
            }
        }
        return stackBlur(destination)
    }

    @Suppress("DEPRECATION")
    private fun renderScriptBlur(bitmap: Bitmap): Bitmap {
        val rs = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            val output = Allocation.createTyped(rs, input.type)
            val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setInput(input)
            // The intrinsic takes radii from 1 to 25 only, so 40 becomes 25 and 0 becomes 1.
            blur.setRadius(radius.coerceIn(1, 25).toFloat())
            blur.forEach(output)
            output.copyTo(bitmap)
            return bitmap
        } finally {
            rs.destroy()
        }
    }

    /** Box blur run in both directions, in place on [bitmap]. */
    private fun stackBlur(bitmap: Bitmap): Bitmap {
        // A radius of 0 or less leaves the pixels unchanged here, unlike the RenderScript path,
        // which raises it to 1.
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // One scratch buffer serves both the rows and the columns, so it is sized for the longer
        // side.
        val line = IntArray(maxOf(w, h))
        for (y in 0 until h) blurLine(pixels, y * w, 1, w, line)
        for (x in 0 until w) blurLine(pixels, x, w, h, line)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun blurLine(pixels: IntArray, start: Int, step: Int, count: Int, line: IntArray) {
        // The line is copied first, so each average reads this pass's input rather than pixels
        // already written.
        for (i in 0 until count) line[i] = pixels[start + i * step]
        for (i in 0 until count) {
            var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
            // The window is clipped at the ends: with radius 2, pixel 0 averages pixels 0 to 2, so
            // n is 3.
            for (k in maxOf(0, i - radius)..minOf(count - 1, i + radius)) {
                val c = line[k]
                a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                n++
            }
            pixels[start + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
    }
}
