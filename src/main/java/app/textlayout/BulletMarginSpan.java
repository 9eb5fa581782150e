/*
 * Leading-margin span that paints a filled bullet in its own color at the left edge of the text it
 * covers. The layout calls getLeadingMargin to reserve space and drawLeadingMargin for each line.
 * The span draws only on the line where it starts, and it puts back the paint color and style it
 * changed. Both style branches run the same code.
 */
package app.textlayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class BulletMarginSpan
        implements LeadingMarginSpan {

    /**
     * ARGB color of the bullet. The caller's paint color is swapped out only while the bullet is
     * drawn.
     */
    public final int bulletColor;
    public final int style;
    /**
     * Built on the first hardware-accelerated draw and then reused. It is never rebuilt once set.
     */
    public Path circlePath;


    public BulletMarginSpan(int color, int style) {
        this.style = style;
        this.circlePath = null;

        bulletColor = color;
    }


    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        switch (this.style) {
            case 0:
                // Draws only on the line that begins at the span's start, so a span covering
                // several lines gets one bullet. The text must be Spanned, or the cast throws
                // ClassCastException.
                if (((Spanned) text).getSpanStart(this) == start) {
                    Paint.Style style = p.getStyle();
                    int color = p.getColor();
                    p.setColor(bulletColor);
                    p.setStyle(Paint.Style.FILL);
                    // Hardware canvases draw the cached path translated to the point, and other
                    // canvases draw the circle directly. Both are centered halfway between top and
                    // bottom: top 10 and bottom 30 give 20.
                    if (c.isHardwareAccelerated()) {
                        if (circlePath == null) {
                            Path path = new Path();
                            circlePath = path;
                            path.addCircle(0.0f, 0.0f, 0, Path.Direction.CW);
                        }
                        c.save();
                        c.translate(x, (top + bottom) / 2.0f);
                        c.drawPath(circlePath, p);
                        c.restore();
                    } else {
                        c.drawCircle(x, (top + bottom) / 2.0f, 0, p);
                    }
                    // Puts back the caller's paint so later text on the line keeps its own color
                    // and fill style.
                    p.setColor(color);
                    p.setStyle(style);
                    return;
                }
                return;
            default:
                if (((Spanned) text).getSpanStart(this) == start) {
                    Paint.Style style2 = p.getStyle();
                    int color2 = p.getColor();
                    p.setColor(bulletColor);
                    p.setStyle(Paint.Style.FILL);
                    if (c.isHardwareAccelerated()) {
                        if (circlePath == null) {
                            Path path2 = new Path();
                            circlePath = path2;
                            path2.addCircle(0.0f, 0.0f, 0, Path.Direction.CW);
                        }
                        c.save();
                        c.translate(x, (top + bottom) / 2.0f);
                        c.drawPath(circlePath, p);
                        c.restore();
                    } else {
                        c.drawCircle(x, (top + bottom) / 2.0f, 0, p);
                    }
                    p.setColor(color2);
                    p.setStyle(style2);
                    return;
                }
                return;
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Reserves no indentation in either style, so the bullet is drawn at x with no extra
        // margin.
        switch (this.style) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }
}
