// Stand-in for the page indicator of com.github.zhpanvip:viewpagerindicator (not served by the registry):
// a view that draws one slider per page, the checked page in its colour, moved by the pager's callbacks.
// Only the members the app calls (MoodFragmentShareContainer).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) { this(context, null); }
    public IndicatorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public IndicatorOptions getMIndicatorOptions() { return mIndicatorOptions; }
    public void setMIndicatorOptions(IndicatorOptions options) { mIndicatorOptions = options; }

    /** Redraws with the current options. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicatorOptions.setCurrentPosition(position);
        mIndicatorOptions.setSlideProgress(positionOffset);
        invalidate();
    }

    public void onPageSelected(int position) {
        mIndicatorOptions.setCurrentPosition(position);
        mIndicatorOptions.setSlideProgress(0f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IndicatorOptions o = mIndicatorOptions;
        if (o.getPageSize() <= 1) return;
        float gap = o.getSliderGap() > 0f ? o.getSliderGap() : o.getNormalSliderWidth() / 2;
        float total = o.getNormalSliderWidth() * (o.getPageSize() - 1) + o.getCheckedSliderWidth() + gap * (o.getPageSize() - 1);
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - o.getSliderHeight()) / 2;
        // Each slider is a rounded rectangle whatever indicatorStyle holds, and slideMode and
        // slideProgress are never read, so the checked slider jumps between pages, whereas the
        // library picks its drawer by style and can move the slider while a page scrolls.
        for (int i = 0; i < o.getPageSize(); i++) {
            boolean checked = i == o.getCurrentPosition();
            float w = checked ? o.getCheckedSliderWidth() : o.getNormalSliderWidth();
            paint.setColor(checked ? o.getCheckedSliderColor() : o.getNormalSliderColor());
            rect.set(left, top, left + w, top + o.getSliderHeight());
            canvas.drawRoundRect(rect, o.getSliderHeight() / 2, o.getSliderHeight() / 2, paint);
            left += w + gap;
        }
    }
}
