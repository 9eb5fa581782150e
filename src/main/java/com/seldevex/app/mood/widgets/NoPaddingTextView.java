/*
 * Shrinks a TextView to the ink bounds of its text and draws the glyphs flush with the top-left
 * corner. onMeasure lets the superclass measure, then replaces the size with the width and height
 * of the bounds textPaint reports for the whole text. onDraw recomputes the same bounds and draws
 * the text shifted by their left and top, so no font padding or line spacing remains. Empty text
 * gets zero width.
 */
package com.seldevex.app.mood.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {
    public final TextPaint textPaint = getPaint();
    public final Rect textBounds = new Rect();

    public final Boolean shouldMeasureTight = true;

    public NoPaddingTextView(Context context) {
        super(context);
    }

    public NoPaddingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        if (this.shouldMeasureTight) {
            String charSequence = getText().toString();
            int length = charSequence.length();
            this.textPaint.getTextBounds(charSequence, 0, length, this.textBounds);
            if (length == 0) {
                this.textBounds.right = this.textBounds.left;
            }
            // Height is bottom minus top, and top is negative above the baseline; e.g. a top of
            // -30 and a bottom of 8 give 38.
            setMeasuredDimension(this.textBounds.right - this.textBounds.left, -this.textBounds.top + this.textBounds.bottom);
        }
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the default TextView text layout is never drawn.
        String charSequence = getText().toString();
        int length = charSequence.length();
        this.textPaint.getTextBounds(charSequence, 0, length, this.textBounds);
        if (length == 0) {
            this.textBounds.right = this.textBounds.left;
        }
        Rect rect = this.textBounds;
        int i = this.textBounds.left;
        int i2 = this.textBounds.bottom;
        rect.offset(-i, -this.textBounds.top);
        TextPaint paint = this.textPaint;
        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        paint.setTypeface(getTypeface());
        // After the offset, bottom becomes bottom - top, so the baseline y is -top (a top of -30
        // gives 30), and x = -left puts the first glyph's ink at 0.
        canvas.drawText(charSequence, -i, this.textBounds.bottom - i2, paint);
    }
}
