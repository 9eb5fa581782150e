/*
 * One-week row for the calendar library. Selected days get a full-cell rectangle. Scheme bars are
 * drawn by drawPoint from onDrawScheme, and again for a selected day in onDrawText. A week row has
 * a single line, so the text and bars are positioned from mTextBaseLine with no row offset.
 */
package com.seldevex.v.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Keep;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

@Keep
public class SimpleWeekView extends WeekView {

    private int mRadius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    private final Paint mPointPaint = new Paint();

    /**
     * 绘制标记的事件日志
     */
    private void drawPoint(Canvas canvas, Calendar calendar, int x, int y, Paint paint) {
        if (calendar.getSchemes() != null) {
            for (int i = 0; i < calendar.getSchemes().size(); i++) {
                paint.setColor(calendar.getSchemes().get(i).getShcemeColor());
                // Position depends only on the baseline and the scheme index: bars sit 20 px below
                // the baseline, are 5 px tall and step 10 px, so the second scheme (i = 1) covers
                // baseline + 30 to baseline + 35.
                float top = mTextBaseLine + 20 + (10 * i);
                int cyTop = (int) top;
                int cyBottom = (int) (top + 5);
                int cxLeft = Math.abs((x + mItemWidth / 2) - 15);
                int cxRight = (x + mItemWidth / 2) + 20;
                canvas.drawRoundRect(cxLeft, cyTop, cxRight, cyBottom, 6, 6, paint);
            }
        }
    }

    @Override
    public void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Corner radii of 0 make this a plain rectangle spanning the full cell width and height.
        canvas.drawRoundRect(x, 0, x + mItemWidth, mItemHeight, 0, 0, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        drawPoint(canvas, calendar, x, mItemHeight, mPointPaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = mTextBaseLine;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
            drawPoint(canvas, calendar, x, mItemHeight, mPointPaint);
        } else {
            // Unselected days use only today's or the current-month paint; this row has no
            // other-month case.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
