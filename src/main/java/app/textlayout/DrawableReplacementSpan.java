/*
 * Replacement span whose behaviour depends on mode. Modes 0 and 1 draw a filled rectangle whose
 * width is the int stored in resourceId, and any other mode draws a drawable resource loaded by
 * that id. Both getSize and draw branch on the same mode. In drawable mode both go through
 * loadDrawable, which holds the drawable only through a weak reference and reloads it once it is
 * collected. Drawable mode's getSize can also enlarge the line's font metrics so the image fits.
 */
package app.textlayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import util.AppContext;

public final class DrawableReplacementSpan
        extends ReplacementSpan {

    /**
     * Holds a pixel width in modes 0 and 1, and a drawable resource id in every other mode.
     */
    public int resourceId;
    public Object drawableCache; // For mode 0: Paint/mode 1: Paint/mode 2: WeakReference<Drawable>
    public final int mode;

    /**
     * Selects drawable mode. resourceId must be set before the span is measured or drawn.
     */
    public DrawableReplacementSpan() {
        this.mode = 2;
    }

    /**
     * Every mode starts with a Paint of color 0 and fill style. In drawable mode, loadDrawable
     * replaces it with a weak reference on first use, because the Paint fails the WeakReference
     * check.
     */
    public DrawableReplacementSpan(int resourceId, int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1:
                Paint paint = new Paint();
                this.drawableCache = paint;
                this.resourceId = resourceId;
                paint.setColor(0);
                paint.setStyle(Paint.Style.FILL);
                return;
            default:
                Paint paint2 = new Paint();
                this.drawableCache = paint2;
                this.resourceId = resourceId;
                paint2.setColor(0);
                paint2.setStyle(Paint.Style.FILL);
                return;
        }
    }


    /**
     * Returns the cached drawable if it is still reachable. Otherwise it loads the drawable by
     * resourceId, sets its bounds to the intrinsic size and logs a missing resource. It then
     * stores a new weak reference even when the result is null, so the next call tries again.
     */
    public Drawable loadDrawable() {
        WeakReference reference = drawableCache instanceof WeakReference ? (WeakReference) drawableCache : null;
        Drawable cachedDrawable = reference != null ? (Drawable) reference.get() : null;
        if (cachedDrawable == null) {
            int i = resourceId;
            Drawable drawable = null;
            try {
                drawable = ContextCompat.getDrawable(AppContext.getContext(), i);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } catch (Exception e) {
                Log.e("sms", "Unable to find resource: " + i);
            }
            cachedDrawable = drawable;
            drawableCache = new WeakReference(cachedDrawable);
        }
        return cachedDrawable;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        switch (this.mode) {
            case 0:
                // The width comes from resourceId: resourceId 24 at x 10 fills from 10 to 34
                // across the full line height.
                canvas.drawRect(x, (float) top, ((float) resourceId) + x, (float) bottom, (Paint) drawableCache);
                return;
            case 1:
                canvas.drawRect(x, (float) top, ((float) resourceId) + x, (float) bottom, (Paint) drawableCache);
                return;
            default:
                Drawable drawable = loadDrawable();
                Rect bounds = drawable.getBounds();
                canvas.save();
                // A drawable shorter than the line box is aligned to the bottom: top 0, bottom 50
                // and height 30 translate to y 20. A taller drawable is placed at the top.
                if (bounds.height() < bottom - top) {
                    canvas.translate(x, (float) (bottom - bounds.height()));
                } else {
                    canvas.translate(x, (float) top);
                }
                drawable.draw(canvas);
                canvas.restore();
                return;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        switch (this.mode) {
            // Rectangle modes report their width directly and leave the font metrics unchanged.
            case 0:
                return this.resourceId;
            case 1:
                return this.resourceId;
            default:
                Rect bounds = loadDrawable().getBounds();


                // When the image is taller than the font box, top and ascent are raised to bottom
                // minus the image height. With bottom 10, top -30 and an image 60 high, top and
                // ascent become -50 and descent becomes 10, so the line grows to fit.
                if (fontMetricsInt != null && fontMetricsInt.bottom - fontMetricsInt.top < bounds.height()) {
                    int ha = fontMetricsInt.bottom;
                    fontMetricsInt.top = ha + -bounds.height();
                    fontMetricsInt.bottom = ha;
                    fontMetricsInt.ascent = ha + -bounds.height();
                    fontMetricsInt.descent = ha;
                }

                // Bounds start at 0, so right equals the intrinsic width.
                return bounds.right;
        }
    }
}
