// Stand-in for the round-rect slider drawer of com.github.zhpanvip:viewpagerindicator (not served by the
// registry): draws one rounded slider per page, the checked page wider and in its colour, from the options.
// Only the members the app calls (TypedDispatcher).
package com.zhpan.indicator.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.zhpan.indicator.IndicatorOptions;

public class RoundRectDrawer implements IDrawer {
    private final IndicatorOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundRectDrawer(IndicatorOptions options) { this.options = options; }

    @Override
    public void draw(Canvas canvas) {
        IndicatorOptions o = options;
        if (o.getPageSize() <= 1) return;
        float gap = o.getSliderGap() > 0f ? o.getSliderGap() : o.getNormalSliderWidth() / 2;
        float left = 0f;
        for (int i = 0; i < o.getPageSize(); i++) {
            boolean checked = i == o.getCurrentPosition();
            float w = checked ? o.getCheckedSliderWidth() : o.getNormalSliderWidth();
            paint.setColor(checked ? o.getCheckedSliderColor() : o.getNormalSliderColor());
            rect.set(left, 0f, left + w, o.getSliderHeight());
            canvas.drawRoundRect(rect, o.getSliderHeight() / 2, o.getSliderHeight() / 2, paint);
            left += w + gap;
        }
    }
}
