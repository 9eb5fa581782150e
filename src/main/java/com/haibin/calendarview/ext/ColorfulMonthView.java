/*
 * Month grid renderer that draws only day numbers and picks their colour by state: selected days
 * red, days with an event green, the rest by range and month. No selection background or event dot
 * is drawn.
 */
package com.haibin.calendarview.ext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 *
 * 根据是否有事件，选择不同的文字颜色
 *
 */
public class ColorfulMonthView extends MonthView {
    private int mRadius;


    public ColorfulMonthView(Context context) {
        super(context);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    public void onPreviewHook() {
        // Divides before doubling, so a 100×80 cell gives 80/5=16, then 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //不画点
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Centres text horizontally and lifts it by an eighth of the cell height above the base
        // line; an 80-px-tall cell moves it up 10 px.
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 8;
        boolean isInRange = isInRange(calendar);
        // Branch order sets precedence: selected beats event, event beats in-range, and
        // out-of-range days use the other-month paint unless they are today.
        if (isSelected) {
            mSelectTextPaint.setColor(Color.RED);

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx ,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSelectTextPaint);
        } else if (hasScheme) {

            // These paints are shared by all cells, so the green set here stays on
            // mCurDayTextPaint for every later cell, including the selected and plain branches.
            mSchemeTextPaint.setColor(Color.GREEN);
            mCurDayTextPaint.setColor(Color.GREEN);

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx ,
                    mTextBaseLine + cy ,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint :
                                    mOtherMonthTextPaint);
        } else if (isInRange) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx ,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mOtherMonthTextPaint);
        }
    }
}
