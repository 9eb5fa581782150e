/*
 * Line-height span that raises each line it covers to at least a target pixel height by growing
 * ascent and top upward. The layout calls chooseHeight for every line of the span. The first call
 * copies the incoming font metrics into a static field, and later lines are reset to that copy, so
 * every line starts from the same base before adjusting. The copy is cleared on the line that ends
 * at the span's end. Style 0 uses one static slot and every other style uses a second one, so two
 * spans of the same style laid out at once share a slot.
 */
package app.textlayout;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    /**
     * Target height in px. Lines already that tall or taller are left alone.
     */
    public final int lineHeight;
    public final int lineStyle;
    /**
     * Copy of the first line's metrics for style 0. It is static, so it stays until the span's
     * last line clears it.
     */
    public static Paint.FontMetricsInt cachedMetricsA = null;
    public static Paint.FontMetricsInt cachedMetricsB = null;

    public FixedLineHeightSpan(int lineHeightPx, int style) {
        this.lineStyle = style;
        this.lineHeight = lineHeightPx;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        switch (this.lineStyle) {
            case 0:
                // On the span's first line, copies the five metric fields so later lines can be
                // reset to them.
                if (cachedMetricsA == null) {
                    Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
                    cachedMetricsA = fontMetricsInt;
                    fontMetricsInt.top = fm.top;
                    cachedMetricsA.ascent = fm.ascent;
                    cachedMetricsA.descent = fm.descent;
                    cachedMetricsA.bottom = fm.bottom;
                    cachedMetricsA.leading = fm.leading;
                } else {
                    fm.top = cachedMetricsA.top;
                    fm.ascent = cachedMetricsA.ascent;
                    fm.descent = cachedMetricsA.descent;
                    fm.bottom = cachedMetricsA.bottom;
                    fm.leading = cachedMetricsA.leading;
                }
                // The parameter named lineHeight is the line's top, so originalHeight minus
                // spanstartv measures from the span's start. Target 60, both tops 100, ascent -30
                // and descent 10 give 140 - 100 = 40, a shortfall of 20, so ascent becomes -50.
                int originalHeight = (fm.descent + lineHeight) - fm.ascent;
                int ha = this.lineHeight - (originalHeight - spanstartv);
                if (ha > 0) {
                    fm.ascent -= ha;
                }
                // Applies the same rule to top and bottom: top -35 and bottom 12 with the same
                // tops give 147 - 100 = 47, so hd is 13 and top becomes -48.
                int originalHeight2 = (fm.bottom + lineHeight) - fm.top;
                int hd = this.lineHeight - (originalHeight2 - spanstartv);
                if (hd > 0) {
                    fm.top -= hd;
                }
                // Clearing the copy on the span's last line lets the next span of this style start
                // from its own metrics. The text must be Spanned.
                if (end == ((Spanned) text).getSpanEnd(this)) {
                    cachedMetricsA = null;
                    return;
                }
                return;
            default:
                // Runs the same algorithm as style 0 but keeps its copy in the second static slot.
                if (cachedMetricsB == null) {
                    Paint.FontMetricsInt fontMetricsInt2 = new Paint.FontMetricsInt();
                    cachedMetricsB = fontMetricsInt2;
                    fontMetricsInt2.top = fm.top;
                    cachedMetricsB.ascent = fm.ascent;
                    cachedMetricsB.descent = fm.descent;
                    cachedMetricsB.bottom = fm.bottom;
                    cachedMetricsB.leading = fm.leading;
                } else {
                    fm.top = cachedMetricsB.top;
                    fm.ascent = cachedMetricsB.ascent;
                    fm.descent = cachedMetricsB.descent;
                    fm.bottom = cachedMetricsB.bottom;
                    fm.leading = cachedMetricsB.leading;
                }
                int originalHeight3 = (fm.descent + lineHeight) - fm.ascent;
                int ha2 = this.lineHeight - (originalHeight3 - spanstartv);
                if (ha2 > 0) {
                    fm.ascent -= ha2;
                }
                int originalHeight4 = (fm.bottom + lineHeight) - fm.top;
                int hd2 = this.lineHeight - (originalHeight4 - spanstartv);
                if (hd2 > 0) {
                    fm.top -= hd2;
                }
                if (end == ((Spanned) text).getSpanEnd(this)) {
                    cachedMetricsB = null;
                    return;
                }
                return;
        }
    }
}
