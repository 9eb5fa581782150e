/*
 * Month grid for the calendar library that marks each scheme of a day as a small coloured bar
 * under its number, one bar per scheme. drawPoint draws the bars and is called from onDrawScheme,
 * and again from onDrawText after a selected day's number. A selected cell gets a rounded
 * rectangle over the whole cell. Other days pick today, current-month or other-month paint for
 * their text.
 */
package com.seldevex.v.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Keep;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

@Keep
public class SimpleMonthView extends MonthView {

    public SimpleMonthView(Context context) {
        super(context);
    }

    /**
     * Reused for every bar; drawPoint sets its colour from the scheme before each draw.
     */
    private final Paint mPointPaint = new Paint();

    /**
     * 绘制标记的事件日志
     */
    private void drawPoint(Canvas canvas, Calendar calendar, int x, int y, Paint paint) {
        if (calendar.getSchemes() != null) {
            for (int i = 0; i < calendar.getSchemes().size(); i++) {
                paint.setColor(calendar.getSchemes().get(i).getShcemeColor());
                // Bars start 20 px below the text baseline, step 20 px per scheme and are each 10
                // px tall; the third scheme (i = 2) spans y + baseline + 60 to y + baseline + 70.
                float top = mTextBaseLine + y + 20 + (20 * i);
                int cyTop = (int) top;
                int cyBottom = (int) (top + 10);
                // Bars run from 15 px left of the cell centre to 20 px right of it; Math.abs keeps
                // the left edge non-negative when the centre is within 15 px of x = 0.
                int cxLeft = Math.abs((x + mItemWidth / 2) - 15);
                int cxRight = (x + mItemWidth / 2) + 20;
                canvas.drawRoundRect(cxLeft, cyTop, cxRight, cyBottom, 6, 6, paint);
            }
        }
    }

    @Override
    public void onPreviewHook() {
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onLoopStart(int x, int y) {

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        // Checks isSelected itself, so a day passed here that is not selected draws nothing.
        if (isSelected(calendar)) {
            canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, 6, 6, mSelectedPaint);
        }
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        drawPoint(canvas, calendar, x, y, mPointPaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;
        if (isSelected(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
            drawPoint(canvas, calendar, x, y, mPointPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
