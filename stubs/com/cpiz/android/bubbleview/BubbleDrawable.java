// Stand-in for com.cpiz.android:bubbleview (not served by the registry): the bubble background, a
// rounded rectangle with a triangular arrow on one side.
package com.cpiz.android.bubbleview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BubbleDrawable extends Drawable {
    public ArrowDirection arrowDirection = ArrowDirection.None;
    public float arrowWidth;
    public float arrowHeight;
    public float cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleDrawable(float arrowWidth, float arrowHeight, float cornerRadius, int fillColor) {
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.cornerRadius = cornerRadius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        RectF body = new RectF(b);
        path.reset();
        float cx = body.centerX();
        float cy = body.centerY();
        // The arrow is always centred on its side in this stub. The library can also put it near
        // either end of that side or aim it at a target view, and it can draw a border, which this
        // stub never does.
        switch (arrowDirection) {
            case Left:
                body.left += arrowHeight;
                path.moveTo(b.left, cy);
                path.lineTo(body.left, cy - arrowWidth / 2);
                path.lineTo(body.left, cy + arrowWidth / 2);
                break;
            case Up:
                body.top += arrowHeight;
                path.moveTo(cx, b.top);
                path.lineTo(cx + arrowWidth / 2, body.top);
                path.lineTo(cx - arrowWidth / 2, body.top);
                break;
            case Right:
                body.right -= arrowHeight;
                path.moveTo(b.right, cy);
                path.lineTo(body.right, cy + arrowWidth / 2);
                path.lineTo(body.right, cy - arrowWidth / 2);
                break;
            case Down:
                body.bottom -= arrowHeight;
                path.moveTo(cx, b.bottom);
                path.lineTo(cx - arrowWidth / 2, body.bottom);
                path.lineTo(cx + arrowWidth / 2, body.bottom);
                break;
            default:
                break;
        }
        path.close();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
