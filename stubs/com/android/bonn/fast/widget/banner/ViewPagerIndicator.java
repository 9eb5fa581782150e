// Stand-in for the bonn fast widget library (com.android.bonn.fast.widget), which the registry does not
// serve: a row of dots for the pages of a (looping) ViewPager, the selected one drawn larger and sliding
// towards the next while the pages scroll. Only the members that app.banner.IndicatorPageListener uses.
package com.android.bonn.fast.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndicator extends View {
    /** Number of dots (real pages). */
    public int count = 0;
    /** Whether the pager's first and last pages are copies of the other end. */
    public boolean looping = false;
    /** Whether the selected dot follows the scroll offset, or only jumps when a page is selected. */
    public boolean followScroll = true;
    /** Direction of the last scroll: towards the next page. */
    public boolean forward = true;

    private int selected = 0;
    private float offset = 0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows dot [index] selected, [offset] (0..1) of the way towards the next one. */
    public void updateIndicator(float offset, int index, boolean forward) {
        this.offset = offset;
        this.selected = index;
        this.forward = forward;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) return;
        float step = (float) getWidth() / count;
        float radius = Math.min(step, getHeight()) / 4f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(step * (i + 0.5f), cy, radius, paint);
        }
        paint.setColor(Color.WHITE);
        float x = step * (selected + 0.5f + offset);
        if (x > getWidth()) x -= getWidth();
        canvas.drawCircle(x, cy, radius * 1.3f, paint);
    }
}
