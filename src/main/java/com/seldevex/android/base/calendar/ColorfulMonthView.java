/*
 * Draws each month-calendar day cell as its day number alone, choosing a text paint by the cell's
 * state. Selected days use the selection paint set to red, days with a scheme use green, in-range
 * days use the current- or other-month paint, and out-of-range days use the other-month paint. In
 * every branch, the current day uses the current-day paint instead. No scheme marker or selection
 * background is drawn, so state shows only through the text paint.
 */
package com.seldevex.android.base.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class ColorfulMonthView extends MonthView {

    public ColorfulMonthView(Context context) {
        super(context);
    }

    @Override
    public final void onPreviewHook() {
        Math.min(mItemWidth, mItemHeight);
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //日期文字的绘制位置
        int cx = x + mItemWidth / 2;
        // The text is centred horizontally and raised by an eighth of the cell height; e.g. with
        // mItemWidth 100, mItemHeight 80 and x=y=0, cx=50 and cy=-10.
        int cy = y - mItemHeight / 8;

        final boolean isInRange = isInRange(calendar);
        if (isSelected) { //选中的位置
            // The color is set on every draw, so the red always applies to the shared selection
            // paint.
            mSelectTextPaint.setColor(Color.RED);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSelectTextPaint);
        } else if (hasScheme) { //如果当前天有注解Scheme
            mSchemeTextPaint.setColor(Color.GREEN);
            // mCurDayTextPaint is shared by all cells, so its color is saved here and restored
            // after drawing; without the restore, today would stay green in later cells.
            final int curDayColor = mCurDayTextPaint.getColor();
            mCurDayTextPaint.setColor(Color.GREEN);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            mCurDayTextPaint.setColor(curDayColor);

        } else if (isInRange) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Left empty, so days with a scheme are marked only by the green text.
     */
    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    /**
     * No selection background is drawn here; selection shows only through the red text.
     */
    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

}
