/*
 * Sets up a white, anti-aliased, dithered paint for drawing a shadow, together with its x and y
 * offsets. The constructor leaves bounds unset.
 */
package factories;

import kotlin.LazyKt;

import kotlin.Lazy;


import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;


public final class BlurShadowPaint {
    public RectF bounds;
    public final Lazy disposable$delegate = LazyKt.lazy(PathFactory.INSTANCE);
    public final Paint paint;
    public final float shadowOffsetX;
    public final float shadowOffsetY;

    public BlurShadowPaint(float dx, float dy, float radius) {
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setDither(true);
        paint2.setColor(Color.WHITE);
        this.paint = paint2;
        // A zero or negative radius leaves the paint without a blur, giving a hard-edged shape.
        if (radius > 0.0f) {
            paint2.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID));
        }
        this.shadowOffsetX = dx;
        this.shadowOffsetY = dy;
    }
}
