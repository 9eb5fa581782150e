/*
 * Draws a ColoredTextSpan onto a bitmap-backed canvas under Robolectric and checks the colour the
 * paint is left with: the span's own colour, or the paint's earlier blue when the span is given
 * the keep value.
 */
package app.textlayout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColoredTextSpanTest {

    private fun drawWith(color: Int): Int {
        val paint = Paint().apply { this.color = Color.BLUE }
        val canvas = Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888))
        ColoredTextSpan(color).draw(canvas, "tag text", 0, 3, 0f, 0, 30, 40, paint)
        return paint.color
    }

    @Test
    fun drawingTakesTheSpanColourUnlessItIsTheKeepValue() {
        assertEquals(Color.RED, drawWith(Color.RED))
        assertEquals(Color.BLUE, drawWith(-16777217))
    }
}
