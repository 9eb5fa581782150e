/*
 * Scrolls one bitmap back and forth along one axis inside a custom view and paints a
 * linear-gradient rounded rectangle over it on every frame. The constructor reads the scroll rate,
 * axis, source image and gradient settings from the theme through ResourceIds.gradientAttrs. Each
 * setSource call stores a bitmap and requests layout. onMeasure then scales that bitmap to fill
 * the axis it does not scroll along, stores the negative overflow as maxOffset, and resets the
 * offsets, directions and rate. onDraw moves the offset by rate, flips the sign at 0 and at
 * maxOffset, and calls invalidate so drawing continues frame after frame.
 */
package com.seldevex.android.base.views.image;

import com.blankj.utilcode.util.LogUtils;

import app.animation2.Orientation2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.map2.ResourceIds;
import util.AppContext;

public class SlideImageView extends View {
    public Bitmap bitmap;
    /**
     * Current position of the bitmap's left edge (offsetY for its top edge); it moves between 0
     * and the negative or zero maxOffset.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Set in onMeasure; it is negative or zero and is the far turning point of the scroll.
     */
    public int maxOffset;
    /**
     * Pixels moved per frame; its sign gives the direction and is flipped at each end.
     */
    public float rate;
    /**
     * The rate that onMeasure restores, so a relayout restarts the scroll in its initial
     * direction.
     */
    public float defaultRate;
    public int width;
    public int height;
    public Orientation2 axis;
    /**
     * 1 means moving toward maxOffset and 2 means returning toward 0; onDraw reads only the field
     * for the current axis.
     */
    public int horizontalDirection = 1;
    public int verticalDirection = 1;

    public void setAxis(Orientation2 axis) {
        this.axis = axis;

        // Captures rate with whatever sign it has at this moment as the value onMeasure restores.
        defaultRate = rate;
    }

    public void setSource(Drawable drawable) {
        // A drawable that is not a BitmapDrawable throws ClassCastException here; the layout
        // request makes onMeasure rescale the new bitmap.
        bitmap = ((BitmapDrawable) drawable).getBitmap();
        requestLayout();
    }

    public void setRate(float rate) {
        // Negated so the first frames move toward the negative maxOffset: 0.3 becomes -0.3, and
        // offsetX goes 0, -0.3, -0.6 and so on.
        this.rate = rate * -1;
        defaultRate = this.rate;
    }

    private void setAxis(int value) {
        // An axis value of 0 selects horizontal and every other value selects vertical.
        if (value == 0) {
            this.axis = Orientation2.HORIZONTAL;
        } else {
            this.axis = Orientation2.VERTICAL;
        }
    }

    public void setSource(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
    }

    public void setSource(int id) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        this.bitmap = ((BitmapDrawable) drawable).getBitmap();
        requestLayout();
    }

    public SlideImageView(Context context) {
        super(context, null, 0);

        int startColor = Color.parseColor("#00000000");
        int endColor = Color.parseColor("#FF000000");
        int centerColor;
        float startPosition = 0;
        float endPosition = 1;
        float centerPosition = 0.5F;

        // With a null attribute set, values come only from the theme style or from the default
        // passed to each getter; each index is a position in ResourceIds.gradientAttrs.
        TypedArray styledAttributes = context.obtainStyledAttributes(null, ResourceIds.gradientAttrs);
        try {
            int imageId = styledAttributes.getResourceId(15, 0);
            if (imageId != 0) {
                setSource(imageId);
            }
            setRate(styledAttributes.getFloat(14, 0.3F));

            int axis = styledAttributes.getInteger(13, 0);
            setAxis(axis);

            startX = styledAttributes.getFloat(11, startX);
            startY = styledAttributes.getFloat(12, startY);
            widthRatio = styledAttributes.getFloat(10, widthRatio);
            heightRatio = styledAttributes.getFloat(3, heightRatio);
            rotate = styledAttributes.getFloat(7, rotate);
            startColor = styledAttributes.getColor(8, startColor);
            endColor = styledAttributes.getColor(1, endColor);
            // -1 表示未设置中间颜色
            centerColor = styledAttributes.getColor(4, -1);
            startPosition = styledAttributes.getFloat(9, startPosition);
            endPosition = styledAttributes.getFloat(2, endPosition);
            centerPosition = styledAttributes.getFloat(5, centerPosition);
            radius = styledAttributes.getDimensionPixelSize(6, radius);
            gradientAlpha = styledAttributes.getFloat(0, gradientAlpha);

            // Because -1 is opaque white as an ARGB int, a white center color also takes the
            // two-stop branch.
            if (centerColor == -1) {
                gradientColors = new int[]{startColor, endColor};
                gradientPositions = new float[]{startPosition, endPosition};
            } else {
                gradientColors = new int[]{startColor, centerColor, endColor};
                gradientPositions = new float[]{startPosition, centerPosition, endPosition};
            }
            paint = new Paint();
            gradientMatrix = new Matrix();
        } finally {
            styledAttributes.recycle();
        }

        // Plain views may skip onDraw, and the scroll loop depends on onDraw running.
        setWillNotDraw(false);
    }

    public float getGradientAlpha() {
        return gradientAlpha;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    public float getRotate() {
        return rotate;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d("===============onDetachedFromWindow=================");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // 到达边界后反向滚动
        if (axis == Orientation2.HORIZONTAL) {
            if (horizontalDirection == 1) {
                // Rounding lets a fractional offset match the integer bound: with rate -0.3 and
                // maxOffset -920, offsetX reaches about -919.8, which rounds to -920, so the
                // direction flips.
                if (Math.round(offsetX) == maxOffset) {
                    rate = -rate;
                    horizontalDirection = 2;
                }
            } else {
                if (Math.round(offsetX) == 0) {
                    rate = -rate;
                    horizontalDirection = 1;
                }
            }
            offsetX += rate;
            // The cross axis stays pinned at 0.
            offsetY = 0;
        } else {
            if (verticalDirection == 1) {
                if (Math.round(offsetY) == maxOffset) {
                    rate = -rate;
                    verticalDirection = 2;
                }
            } else {
                if (Math.round(offsetY) == 0) {
                    rate = -rate;
                    verticalDirection = 1;
                }
            }
            offsetX = 0;
            offsetY += rate;
        }

        canvas.drawBitmap(bitmap, offsetX, offsetY, null);
        // Requests the next frame at once, so the scroll runs continuously while the view is being
        // drawn.
        invalidate();


        // The gradient box is given as fractions of the view: startX 0.25 and widthRatio 0.5 on a
        // 1080 px wide view give left 270 and right 810.
        float gradientLeft = startX * getWidth();
        float gradientTop = startY * getHeight();
        float gradientRight = widthRatio * getWidth() + gradientLeft;
        float gradientBottom = heightRatio * getHeight() + gradientTop;

        if (gradient == null) {
            gradient = new LinearGradient(gradientLeft, gradientTop, gradientRight, gradientBottom, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        }

        // Only the shader turns about the view center; the rounded rectangle itself stays
        // axis-aligned.
        gradientMatrix.setRotate(rotate, getWidth() >> 1, getHeight() >> 1);
        gradient.setLocalMatrix(gradientMatrix);

        paint.setShader(gradient);
        // A gradientAlpha of 0.5 gives a paint alpha of 127.
        paint.setAlpha((int) (255 * gradientAlpha));

        canvas.drawRoundRect(
                gradientLeft, gradientTop,
                gradientRight, gradientBottom,
                radius, radius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        setWillNotDraw(true);

        // Every measure pass restarts the scroll from the origin and drops the cached gradient, so
        // it is rebuilt for the new size.
        offsetX = 0;
        offsetY = 0;
        horizontalDirection = 1;
        verticalDirection = 1;
        rate = defaultRate;
        gradient = null;

        if (bitmap != null) {
            if (axis == Orientation2.HORIZONTAL) {
                // Horizontal mode scales to the screen height minus the status bar and keeps the
                // aspect ratio: a 1000x800 bitmap on a 2400 px screen with an 80 px status bar
                // becomes 2900x2320.
                int newHeight = AppContext.getScreenHeight() - AppContext.getStatusBarHeight();
                int newWidth = newHeight * bitmap.getWidth() / bitmap.getHeight();

                bitmap = AppContext.isEmptyBitmap(bitmap) ? null : Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

                int imgWidth = bitmap.getWidth();
                // A bitmap wider than the view has its overflow negated: 2900 in a 1080 view gives
                // maxOffset -1820. A narrower one keeps its negative difference, such as -280 for
                // 800 in 1080.
                int min = imgWidth - width;
                if (min > 0) {
                    min *= -1;
                }
                maxOffset = min;
            } else {
                // Vertical mode scales to the measured width instead. A 540x1200 bitmap in a 1080
                // px wide view becomes 1080x2400, and maxOffset is minus the height difference.
                int newWidth = width;
                int newHeight = newWidth * bitmap.getHeight() / bitmap.getWidth();

                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                maxOffset = Math.abs(bitmap.getHeight() - height) * -1;
            }
        } else {
            // With no source set, a blank ARGB bitmap of the view's size gives drawBitmap in
            // onDraw something to draw.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        setWillNotDraw(false);

        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public float startX = 0F;
    public float startY = 0F;
    public float widthRatio = 1F;
    public float heightRatio = 1F;
    public float rotate = 0F;
    public float gradientAlpha = 1F;
    public int radius = 0;
    public int[] gradientColors = null;
    public float[] gradientPositions = null;
    /**
     * Shader cache that onDraw builds only when it is null. The geometry setters and onMeasure
     * clear it. Alpha is set on the paint each frame, so setGradientAlpha leaves the cache alone.
     */
    public LinearGradient gradient = null;
    public Matrix gradientMatrix = null;
    public Paint paint = null;


    public void setGradientAlpha(float gradientAlpha) {
        this.gradientAlpha = gradientAlpha;
        postInvalidate();
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        gradient = null;
        postInvalidate();
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        gradient = null;
        postInvalidate();
    }

    public void setStartX(float startX) {
        this.startX = startX;
        gradient = null;
        postInvalidate();
    }

    public void setStartY(float startY) {
        this.startY = startY;
        gradient = null;
        postInvalidate();
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        gradient = null;
        postInvalidate();
    }
}
