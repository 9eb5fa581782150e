/*
 * Lays out a share card figure vertically and centred horizontally: the large indicator text above
 * the smaller content text, each set through its own setter.
 */
package com.seldevex.app.mood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A share card's figure: a large indicator text (e.g. a share in %) over a content text (what it is of). */
public class IndicatorTextView extends LinearLayout {
    private final TextView indicatorView;
    private final TextView contentView;

    public IndicatorTextView(Context context) {
        this(context, null);
    }

    public IndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        indicatorView = new TextView(context);
        // setTextSize(float) takes scaled pixels, so 28 and 14 follow the user's font scale and
        // the indicator stays twice the content's size.
        indicatorView.setTextSize(28f);
        contentView = new TextView(context);
        contentView.setTextSize(14f);
        // Adding the indicator first is what puts it above the content.
        addView(indicatorView);
        addView(contentView);
    }

    public void setIndicatorText(CharSequence text) {
        indicatorView.setText(text);
    }

    public void setContentText(CharSequence text) {
        contentView.setText(text);
    }
}
