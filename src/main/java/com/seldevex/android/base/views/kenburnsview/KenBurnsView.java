/*
 * Pans and zooms an image in a ShapeableImageView by feeding rectangles from a TransitionGenerator
 * into the image matrix, then paints a linear-gradient rounded rectangle over the result. The
 * image setters and onSizeChanged refresh imageBounds and viewBounds and start a new transition.
 * onDraw adds the wall-clock time since the last frame to elapsedTime, turns the interpolated
 * rectangle into a matrix, and starts the next transition once the current one's duration has
 * passed. The loop reposts itself every 11 ms while paused is false and a drawable is set.
 * Detaching or hiding the view sets paused; attaching or showing it again resets startTime and
 * invalidates to restart the loop.
 */
package com.seldevex.android.base.views.kenburnsview;

import com.flaviofaria.kenburnsview.RandomTransitionGenerator;

import com.flaviofaria.kenburnsview.KenBurnsView.TransitionListener;
import com.flaviofaria.kenburnsview.Transition;
import com.flaviofaria.kenburnsview.TransitionGenerator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.material.imageview.ShapeableImageView;


import app.map2.ResourceIds;

public class KenBurnsView extends ShapeableImageView {
    /**
     * Reused on every frame; it is reset before each new transform is built.
     */
    public final Matrix imageMatrix = new Matrix();
    public final boolean autoStart;
    /**
     * Intrinsic size of the drawable, created lazily in updateImageBounds; it stays empty until a
     * drawable reports a positive width and height.
     */
    public RectF imageBounds;
    public Transition currentTransition;
    public boolean paused;
    public TransitionGenerator transitionGenerator = new RandomTransitionGenerator();
    public final RectF viewBounds = new RectF();
    /**
     * startTime is the clock at the last frame or resume; elapsedTime is the time counted so far
     * in the current transition.
     */
    public long startTime;
    public long elapsedTime;


    public float startX = 0F;
    public float startY = 0F;
    public float widthRatio = 1F;
    public float heightRatio = 1F;
    public float rotate = 0F;
    public float gradientAlpha = 1F;
    public int radius = 0;
    public int[] gradientColors = null;
    public float[] gradientPositions = null;
    public LinearGradient gradient = null;
    public Matrix gradientMatrix = null;
    public Paint gradientPaint = null;

    /**
     * Ignored so callers cannot replace the MATRIX scale type, which the image matrix set in
     * onDraw needs in order to take effect.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    public KenBurnsView(Context context) {
        super(context, null, 0);

        autoStart = true;
        // Goes to the parent directly because this class's own override throws the value away.
        super.setScaleType(ScaleType.MATRIX);

        int startColor = Color.parseColor("#00000000");
        int endColor = Color.parseColor("#FF000000");
        int centerColor;
        float startPosition = 0;
        float endPosition = 1;
        float centerPosition = 0.5F;

        TypedArray styledAttributes = context.obtainStyledAttributes(null, ResourceIds.gradientAttrs);
        try {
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

            // A center color of -1 (opaque white as ARGB) is treated as unset and gives a two-stop
            // gradient.
            if (centerColor == -1) {
                gradientColors = new int[]{startColor, endColor};
                gradientPositions = new float[]{startPosition, endPosition};
            } else {
                gradientColors = new int[]{startColor, centerColor, endColor};
                gradientPositions = new float[]{startPosition, centerPosition, endPosition};
            }
            gradientPaint = new Paint();
            gradientMatrix = new Matrix();
        } finally {
            styledAttributes.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        paused = false;
        startTime = System.currentTimeMillis();

        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        paused = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        // 如果未暂停且已设置可绘制对象
        if (!paused && drawable != null) {
            // While the drawable has no usable intrinsic size, this branch runs on every frame and
            // no transition advances.
            if (imageBounds.isEmpty()) {
                // 如果图像尺寸未设置，则再次计算
                updateImageBounds();
            } else if (!viewBounds.isEmpty()) {
                if (currentTransition == null) {
                    // 如果尚未完成，则创建第一个过渡
                    startTransition();
                }

                if (currentTransition.getDestinyRect() != null) {
                	/*
                	 * 已经有转换在运行，根据经过的时间更新矩阵。
                	 */
                    elapsedTime += System.currentTimeMillis() - startTime;


                    final RectF currentRect = currentTransition.getInterpolatedRect(elapsedTime);

                    // s combines the image-to-rectangle and rectangle-to-view ratios: a 1000x500
                    // image, a 500x250 rectangle and a 1000x500 view give sx 2, sy 2 and s 4.
                    float sx = Math.min(imageBounds.width() / currentRect.width(), imageBounds.height() / currentRect.height());
                    float sy = Math.min(viewBounds.width() / currentRect.width(), viewBounds.height() / currentRect.height());
                    float s = sx * sy;

                    float dx = (imageBounds.centerX() - currentRect.left) * s;
                    float dy = (imageBounds.centerY() - currentRect.top) * s;

                    imageMatrix.reset();
                    // The image is first centered on the origin, then scaled by s, then shifted by
                    // the distance from its center to the rectangle's top-left corner, times s.
                    imageMatrix.postTranslate(-imageBounds.width() / 2f, -imageBounds.height() / 2f);
                    imageMatrix.postScale(s, s);
                    imageMatrix.postTranslate(dx, dy);

                    setImageMatrix(imageMatrix);

                    // The finished transition leaves the matrix at its last frame; the new one
                    // starts from an elapsed time of 0.
                    if (elapsedTime >= currentTransition.getDuration()) {
                        // 如果当前转换完成，则创建新转换
                        startTransition();
                    }
                }
            }
            // Resetting here makes the next frame's time difference cover a single frame interval.
            this.startTime = System.currentTimeMillis();
            // 完成了；做另一轮吧!
            postInvalidateDelayed(11L);
        }

        // The parent draws the image with the matrix set above, and the gradient is then painted
        // on top.
        super.onDraw(canvas);

        float gradientLeft = startX * getWidth();
        float gradientTop = startY * getHeight();
        float gradientRight = widthRatio * getWidth() + gradientLeft;
        float gradientBottom = heightRatio * getHeight() + gradientTop;

        // The cached gradient is rebuilt only after a setter or a size change clears it. Alpha is
        // applied to the paint on every frame instead.
        if (gradient == null) {
            gradient = new LinearGradient(gradientLeft, gradientTop, gradientRight, gradientBottom, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        }

        gradientMatrix.setRotate(rotate, getWidth() >> 1, getHeight() >> 1);
        gradient.setLocalMatrix(gradientMatrix);

        gradientPaint.setShader(gradient);
        gradientPaint.setAlpha((int) (255 * gradientAlpha));

        canvas.drawRoundRect(
                gradientLeft, gradientTop,
                gradientRight, gradientBottom,
                radius, radius, gradientPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached gradient depends on the view size, so a resize forces a rebuild on the next
        // draw.
        gradient = null;

        int width = getWidth();
        int height = getHeight();
        // A zero width or height keeps the previous viewBounds and transition.
        if (width != 0 && height != 0) {
            viewBounds.set(0f, 0f, width, height);
            /*
             *  因为如果控件大小改变，视图区域就会改变，所以需要强制计算下一次转换。
             */
            updateImageBounds();
            startTransition();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateImageBounds();

        // autoStart is always true here, so every image change throws away the running transition;
        // startTransition does nothing until the view has a size.
        if (autoStart) {
            startTransition();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImageBounds();

        if (autoStart) {
            startTransition();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateImageBounds();

        if (autoStart) {
            startTransition();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateImageBounds();

        if (autoStart) {
            startTransition();
        }
    }

    public void setTransitionGenerator(TransitionGenerator transitionGenerator) {
        this.transitionGenerator = transitionGenerator;
        // Replaces the running transition at once with one from the new generator.
        startTransition();
    }

    public void setTransitionListener(TransitionListener transitionListener) {
        // 不支持转换监听
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding sets paused so onDraw stops reposting. Showing resets startTime so the hidden
        // time is skipped, then invalidates to restart the loop.
        if (visibility != VISIBLE) {
            this.paused = true;
        } else {
            this.paused = false;
            startTime = System.currentTimeMillis();
            invalidate();
        }
    }

    public final void updateImageBounds() {
        if (this.imageBounds == null) {
            imageBounds = new RectF();
        }
        Drawable drawable = getDrawable();
        // Drawables with no intrinsic size report -1, so they leave the previous bounds in place.
        if (drawable != null && drawable.getIntrinsicHeight() > 0 && drawable.getIntrinsicWidth() > 0) {
            imageBounds.set(
                    0,
                    0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
        }
    }

    public final void startTransition() {
        // viewBounds is empty before the first size change, so calls from the image setters are
        // ignored until onSizeChanged runs.
        if (viewBounds.isEmpty()) {
            return;
        }
        // 如果图像和视图比例都没变，则从上一次转换的终点继续
        // A copy of the image bounds is kept so the next call can compare against the size this
        // transition was built for.
        this.currentTransition = transitionGenerator.generateNextTransition(imageBounds, viewBounds);
        // Both counters restart so that onDraw interpolates the new transition from its beginning.
        this.elapsedTime = 0;
        this.startTime = System.currentTimeMillis();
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

    public void setGradientAlpha(float gradientAlpha) {
        // Alpha goes on the paint, so the cached shader is kept.
        this.gradientAlpha = gradientAlpha;
        postInvalidate();
    }

    public void setHeightRatio(float heightRatio) {
        // Each geometry or rotation setter clears the cached shader so that onDraw rebuilds it,
        // and postInvalidate lets these setters be called from any thread.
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
