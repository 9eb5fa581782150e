/*
 * Draws each day cell of a month grid: a blurred fill behind the selected day, a column of rounded
 * bars for the day's schemes, and the day number. MonthView calls the draw hooks with the cell's
 * top-left corner, and each hook sizes its shapes from the inherited mItemWidth and mItemHeight.
 * The constructor prepares the paints, including the blur on the inherited selected paint, before
 * any drawing.
 */
package com.seldevex.app.component.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.seldevex.app.component.R;

import java.util.List;

public class FullMonthView extends MonthView {
    public final Paint paint = new Paint();
    public final int selectedColor;

    public FullMonthView(Context context) {
        super(context);
        // Resolved once here, so every selected cell uses the colour that was current at
        // construction.
        this.selectedColor = ContextCompat.getColor(context, R.color.default_colorPrimary);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setFakeBoldText(true);
        // software layer, needed for the blur mask filter
        setLayerType(View.LAYER_TYPE_SOFTWARE, this.paint);
        // SOLID keeps the filled shape and adds a 5 px blurred halo outside its edge.
        this.mSelectedPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.SOLID));
    }

    @Override // com.haibin.calendarview.MonthView
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        this.paint.setColor(calendar.getSchemeColor());
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.size() == 0) {
            return;
        }
        // At density 2.0, spacing is (int) 8.5 = 8 px, the inset is 32 px, and barHeight comes out
        // as 8 px too.
        int spacing = (int) (getContext().getResources().getDisplayMetrics().density * 4.0f + 0.5f);
        int cellBottom = y + this.mItemHeight;
        int inset = spacing * 4;
        int barBottom = cellBottom - inset;
        int barHeight = (int) (4.0f * getContext().getResources().getDisplayMetrics().density + 0.5f);
        // stack one bar per scheme upwards from the bottom of the cell
        for (Calendar.Scheme scheme : schemes) {
            this.mSchemePaint.setColor(scheme.getShcemeColor());
            canvas.drawRoundRect(x + inset, barBottom - barHeight, (x + this.mItemWidth) - inset, barBottom, 10.0f, 10.0f, this.mSchemePaint);
            // Each pass moves the next bar up by one gap plus one bar; with 8 px values the
            // bottoms fall at y+h-32, y+h-48, y+h-64.
            barBottom = (barBottom - spacing) - barHeight;
        }
    }

    @Override // com.haibin.calendarview.MonthView
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        this.mSelectedPaint.setColor(this.selectedColor);
        canvas.drawRoundRect(x, y, this.mItemWidth + x, this.mItemHeight + y, 0.0f, 0.0f, this.mSelectedPaint);
        return true;
    }

    @Override // com.haibin.calendarview.MonthView
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int centerX = x + (this.mItemWidth / 2);
        // Lifts the number by a sixth of the cell height, so in a 120 px cell it is drawn 20 px
        // above the inherited baseline. Paint order: the select paint, then today's, then a
        // current-month day in range, else the other-month paint.
        int top = y - (this.mItemHeight / 6);
        boolean isInRange = isInRange(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), centerX, this.mTextBaseLine + top, this.mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), centerX, this.mTextBaseLine + top, calendar.isCurrentDay() ? this.mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? this.mCurMonthTextPaint : this.mOtherMonthTextPaint);
        }
    }
}
