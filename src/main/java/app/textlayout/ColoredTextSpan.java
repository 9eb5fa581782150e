/*
 * Replacement span that redraws the text it covers in a chosen color, centered vertically in the
 * line box. It reports the text's own measured width as its size.
 */
package app.textlayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class ColoredTextSpan
        extends ReplacementSpan {
    public final int textColor;

    public ColoredTextSpan(int color) {
        this.textColor = color;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The baseline is moved so the glyph center meets the line center. With y 40, ascent -30,
        // descent 10, top 0 and bottom 50: (10+40+40-30)>>1 is 30, (50+0)>>1 is 25, so the
        // baseline is 35.
        CharSequence charSequence = text.subSequence(start, end);
        // Get the FontMetricsInt for the paint to get ascent and descent
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();


        // One specific color value leaves the paint's current color in place, and any other value
        // replaces it.
        int i = this.textColor;
        if (i != -16777217) {
            paint.setColor(i);
        }
        // Draw the text with the adjusted y position
        canvas.drawText(charSequence.toString(), x, (float) y - (((((fm.descent + y) + y) + fm.ascent) >> 1) - ((bottom + top) >> 1)), paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the measured text width cut to an int. Font metrics are left untouched, so
        // the line height comes from the surrounding text.
        return (int) paint.measureText(text.subSequence(start, end).toString());
    }
}
