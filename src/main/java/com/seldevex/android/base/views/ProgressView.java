/*
 * Draws a spinner as a white, round-capped arc whose start and length come from startAngle and
 * sweepAngle on each onDraw. The constructor builds and starts two infinite linear ValueAnimators,
 * each given an AnimationUpdateListener with this view and a tag of 0 or 1. Detaching cancels them
 * and attaching restarts any that are not running. onSizeChanged must run before onDraw, because
 * it creates arcBounds.
 */
package com.seldevex.android.base.views;

import com.seldevex.android.base.views.AnimationUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ProgressView extends View
{
    /**
     * Two density-independent pixels rounded to the nearest int, so at density 2.625 this is
     * (int)(5.25 + 0.5) = 5.
     */
    public final int strokeWidthPx = (int)(2 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public float radius;
    public RectF arcBounds;

    public float centerX;
    public float centerY;

    public final int color;

    public static final int DEFAULT_STATUS = 0;

    public final Paint paint;
    public float startAngle;
    public float sweepAngle;
    public float amplitude;
    public ValueAnimator rotateAnimator;
    public ValueAnimator sweepAnimator;

    public boolean initialized;

    public ProgressView(Context context)
    {
        super(context);
        color = Color.WHITE;
        paint = new Paint();
        initialized = false;
        radius = 100;
        // initialized was set false just above, so this block runs on every construction.
        synchronized (ProgressView.class) {
            if (!initialized) {
                initialized = true;
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidthPx);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(color);
                // In the layout editor the animators stay null, which the null checks in the
                // attach and detach callbacks allow for.
                if (!isInEditMode()) {
                    amplitude = 50;
                    // A turn takes 1000 ms and a sweep cycle 1500 ms, so the two line up again
                    // only every 3000 ms.
                    rotateAnimator = ValueAnimator.ofFloat(0, 360);
                    rotateAnimator.setDuration(1000);
                    rotateAnimator.setInterpolator(new LinearInterpolator());
                    rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    rotateAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));
                    sweepAnimator = ValueAnimator.ofFloat(0, 360);
                    sweepAnimator.setDuration(1500);
                    sweepAnimator.setInterpolator(new LinearInterpolator());
                    sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    sweepAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
                    sweepAnimator.start();
                    rotateAnimator.start();
                }
            }
        }
    }

    public int getColor()
    {
        return color;
    }

    /**
     * Always 0, because no other status value exists in this class.
     */
    public int getStatus()
    {
        return DEFAULT_STATUS;
    }

    public int getStrokeWidth()
    {
        return strokeWidthPx;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // isStarted skips animators already running from the constructor, and restarts those
        // cancelled by an earlier detach.
        if (sweepAnimator != null && !sweepAnimator.isStarted()) {
            sweepAnimator.start();
        }
        if (rotateAnimator != null && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow()
    {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        if (isInEditMode()) {
            canvas.drawArc(arcBounds, 0, 365, false, paint);
        } else {
            // Arc length oscillates between 40 and 40 + 2 * amplitude degrees
            float currentGlobalAngle;
            // With amplitude 50, a sweepAngle of 90 gives 50 + 50 + 40 = 140 degrees, and 270
            // gives -50 + 50 + 40 = 40.
            currentGlobalAngle = (float)(Math.sin(Math.toRadians(sweepAngle)) * amplitude) + amplitude + 40;
            // The negative sweep draws the arc counterclockwise back from startAngle.
            canvas.drawArc(arcBounds, startAngle, -currentGlobalAngle, false, paint);
        }
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = 1.0f * w / 2;
        centerY = 1.0f * h / 2;
        // Taking off half the stroke keeps it inside the view; for 200 by 300 with a 4 px stroke,
        // the radius is 100 - 2 = 98 and the bounds span 2..198 by 52..248.
        radius = (Math.min(getWidth(), getHeight()) >> 1) - (strokeWidthPx >> 1);
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }
}
