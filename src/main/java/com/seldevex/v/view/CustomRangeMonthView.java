/*
 * Draws a range-selection month grid for the calendar library. onPreviewHook sets a radius that
 * the drawing methods read. onDrawScheme rings marked days, and onDrawSelected paints each
 * selected day as a circle joined by bars to selected neighbours, so a range reads as one band.
 * onDrawText picks a paint for each day from its selection, scheme, today, month and range state.
 */
package com.seldevex.v.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Keep;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

@Keep
public class CustomRangeMonthView extends RangeMonthView {
    /**
     * Radius shared by the scheme rings and the selection shapes; it is set in onPreviewHook and
     * is zero until then.
     */
    private int mRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Integer division gives two fifths of the shorter side: for 100 by 120 cells, 100 / 5 =
        // 20, and 20 * 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectPre, boolean isSelectNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // isSelectPre and isSelectNext tell whether the neighbouring days are also selected. With
        // both, a full-width bar is drawn. With only the previous one, a bar runs from the left
        // edge to the centre and a circle caps it. With only the next one, a bar runs from the
        // centre to the right edge plus a circle. With neither, a lone circle is drawn.
        if (isSelectPre) {
            if (isSelectNext) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;
        // A day outside the range or blocked by onCalendarIntercept falls back to
        // mOtherMonthTextPaint, so it looks like a day of another month.
        boolean isInRange = isInRange(calendar);
        boolean isClickable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    top,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // For an unselected day, today's paint wins over the scheme, month and range checks.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isClickable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isClickable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
