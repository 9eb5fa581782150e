/*
 * Leading-margin span that paints a vertical rectangle in its own color at the line's x position,
 * from the top to the bottom of every line it covers. Unlike the bullet span it draws on each
 * line, not just the first, so three covered lines get one continuous bar. It saves and puts back
 * the paint's style and color around the draw. Both style values take identical paths.
 */
package app.textlayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class ColoredBarMarginSpan
        implements LeadingMarginSpan {
    /**
     * ARGB color of the bar, applied only for the length of the rectangle draw.
     */
    public final int barColor;
    /**
     * Chooses a branch in drawing and in margin sizing. The case 0 and default branches do the
     * same work.
     */
    public final int barStyle;


    public ColoredBarMarginSpan(int color, int style) {
        this.barStyle = style;

        barColor = color;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas,
                                  Paint paint,
                                  int x,
                                  int dir,
                                  int top,
                                  int baseline,
                                  int bottom,
                                  CharSequence text,
                                  int start,
                                  int end,
                                  boolean first,
                                  Layout layout) {

        switch (this.barStyle) {
            case 0:
                // Captures the caller's paint state first, because the paint is shared with the
                // line's text and must be handed back unchanged.
                Paint.Style originalStyle = paint.getStyle();
                int originalColor = paint.getColor();

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(barColor);

                // Draw vertical bar (left border)
                canvas.drawRect(x, top, x, bottom, paint);

                // Restore paint state
                paint.setStyle(originalStyle);
                paint.setColor(originalColor);
                return;

            default:

                Paint.Style originalStyle2 = paint.getStyle();
                int originalColor2 = paint.getColor();

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(barColor);

                // Draw vertical bar (left border)
                canvas.drawRect(x, top, x, bottom, paint);

                // Restore paint state
                paint.setStyle(originalStyle2);
                paint.setColor(originalColor2);
                return;
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {

        // Returns zero margin in every style, so the bar is drawn at x without pushing the text
        // right.
        switch (this.barStyle) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

}
