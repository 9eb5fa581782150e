/*
 * Month grid that draws only day numbers. The selection and scheme hooks draw nothing. onDrawText
 * greys out days that onCalendarIntercept blocks and shows the rest in black.
 */
package com.seldevex.v.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Keep;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

@Keep
public class SimpleMonthView2 extends MonthView {

    public SimpleMonthView2(Context context) {
        super(context);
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

        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;
        // mSelectTextPaint is recoloured on every call and used for every day, so its colour is
        // decided per day here and selection gets no separate text colour.
        if (onCalendarIntercept(calendar)) {
            mSelectTextPaint.setColor(Color.LTGRAY);
        } else {
            mSelectTextPaint.setColor(Color.BLACK);
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
    }
}
