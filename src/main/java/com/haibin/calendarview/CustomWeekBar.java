/*
 * Inflates the week_bar layout into a row of day labels and fills each TextView from
 * week_string_array, rotated so the row starts on the weekday picked by a weekStart code; the
 * constructor always passes code 2. getViewIndexByCalendar maps a date's weekday to a column under
 * the same codes, and the setters restyle every label.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

/**
 * <h3>按 ”中国习惯“ 显示周历： 周一 周二 周三 周四 周五 周六 周日</h3>
 */
public class CustomWeekBar extends LinearLayout {

    public CustomWeekBar(Context context) {
        this(context, null);
    }

    public CustomWeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomWeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attaching the inflated children to this layout gives getChildCount something to loop
        // over; every child must be a TextView or the cast below throws.
        LayoutInflater.from(context).inflate(R.layout.week_bar, this, true);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, 2));
        }
    }

    /**
     * Maps a column to an array entry: code 1 keeps the index, code 2 shifts forward with
     * wraparound (0→1, 6→0), any other code shifts back (0→6, 3→2). The array is re-read on each
     * call.
     */
    private String getWeekString(int index, int weekStart) {
        String[] stringArray = getContext().getResources().getStringArray(R.array.week_string_array);
        String string = "";
        if (weekStart == 1) {
            string = stringArray[index];
        } else if (weekStart == 2) {
            string = stringArray[index == 6 ? 0 : index + 1];
        } else {
            string = stringArray[index == 0 ? 6 : index - 1];
        }
        return string;
    }

    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {

    }

    /**
     * Given calendar.getWeek() as 0–6, code 2 maps week 0→6 and 3→2, other codes map 6→0 and 2→3,
     * so a date lands in the column whose label getWeekString chose for that weekday.
     */
    public int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek();
        int index = 0;
        if (weekStart == 1) {
            index = week;
        } else if (weekStart == 2) {
            //周一
            index = week == 0 ? 6 : week - 1;
        } else {
            //尾-》首
            index = week + 1 == 7 ? 0 : week + 1;
        }
        return index;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Applied in raw pixels rather than scaled sp, so callers pass a pixel value.
     */
    public void setTextSize(@Dimension int textSize) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setTextColor(@ColorInt int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }
}
