/*
 * Draws circles growing out from the view's centre in a self-driven loop. Each onDraw grows every
 * ripple by rippleSpeed and drops any whose radius passes half the width. It also adds a new
 * RippleCircle once the newest one passes rippleSpacing, then calls invalidate to draw again.
 * Colour, speed, spacing, fill and fade are read once from styled attributes in the constructor.
 * The Animator.AnimatorListener callbacks are all empty.
 */
package com.seldevex.android.base.views;

import app.cells.RippleCircle;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;


import java.util.ArrayList;

import util.AppContext;

import app.map2.ResourceIds;

public class RippleView extends View implements Animator.AnimatorListener {
    public final int rippleSpeed;
    public int rippleSpacing;
    public final boolean fadeOut;
    public float width;
    public float height;
    public final ArrayList ripples;
    public final Paint paint;

    public RippleView(Context context) {
        super(context, null, 0);
        // With a null AttributeSet, values come only from the theme or the defaults below, and
        // each index is a position in ResourceIds.rippleViewAttrs.
        TypedArray a = context.obtainStyledAttributes(null, ResourceIds.rippleViewAttrs);
        int rippleColor = a.getColor(0, Color.BLUE);
        rippleSpeed = a.getInt(4, 1);
        rippleSpacing = a.getInt(1, 10);
        boolean fill = a.getBoolean(3, false);
        fadeOut = a.getBoolean(2, false);
        a.recycle();
        this.paint = new Paint();
        this.paint.setColor(rippleColor);
        this.paint.setStrokeWidth(AppContext.dpToPx(1.0f));
        if (fill) {
            this.paint.setStyle(Paint.Style.FILL);
        } else {
            this.paint.setStyle(Paint.Style.STROKE);
        }
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        this.ripples = new ArrayList();
        this.ripples.add(new RippleCircle());
        // Spacing is scaled through AppContext.dpToPx here, while rippleSpeed is used as read.
        this.rippleSpacing = AppContext.dpToPx(this.rippleSpacing);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override 
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; for AT_MOST or UNSPECIFIED the view takes 120 passed
        // through dpToPx, whatever size is offered.
        this.width = (float) (widthMode == 1073741824 ? widthSize : AppContext.dpToPx(120.0f));
        this.height = (float) (heightMode == 1073741824 ? heightSize : AppContext.dpToPx(120.0f));
        setMeasuredDimension((int) this.width, (int) this.height);
    }

    @Override 
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        for (int i = 0; i < this.ripples.size(); i++) {
            RippleCircle ripple = (RippleCircle) this.ripples.get(i);
            this.paint.setAlpha(ripple.alpha);
            // Every circle shares the centre of the measured size, and the paint alpha is set per
            // ripple just before drawing it.
            canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, ((float) ripple.radius) - this.paint.getStrokeWidth(), this.paint);
            if (((float) ripple.radius) <= this.width / 2.0f) {
                if (this.fadeOut) {
                    // Alpha falls linearly from 255 at the centre to 0 at the edge; with width 200
                    // and radius 50, 255 - 2.55 * 50 = 127.5 truncates to 127.
                    ripple.alpha = (int) (255.0d - ((255.0d / (((double) this.width) / 2.0d)) * ((double) ripple.radius)));
                }
                ripple.radius += this.rippleSpeed;
            } else {
                // Decrementing i after removal makes the loop revisit the index that now holds the
                // next ripple, so none is skipped.
                this.ripples.remove(i--);
            }
        }
        // Start a new ripple once the newest one has spread past the spacing
        if (this.ripples.size() > 0 && ((RippleCircle) this.ripples.get(this.ripples.size() - 1)).radius > this.rippleSpacing) {
            this.ripples.add(new RippleCircle());
        }
        // invalidate schedules the next frame, so ripples advance once per draw for as long as the
        // view is shown.
        invalidate();
        canvas.restore();
    }

    @Override 
    public final void onAnimationStart(Animator animator) {
    }

    @Override 
    public final void onAnimationEnd(Animator animator) {
    }

    @Override 
    public final void onAnimationCancel(Animator animator) {
    }

    @Override 
    public final void onAnimationRepeat(Animator animator) {
    }
}
