/*
 * Clips the view's content to a rectangle whose four corners each take their own radius, and can
 * stroke a border along the same outline. Radii and border values come either from XML attributes
 * in initAttributes or from the setters. Each setter rebuilds clipPath through updateClipPath,
 * which insets the rectangle by half the border width, builds the outline with createRoundRectPath
 * and then hands on to the parent's update. dispatchDraw draws the children first and then strokes
 * clipPath, so the border sits over the content.
 */
package com.android.bonn.fast.widget.view.shape.ext;

import mood.MoodDiaryListState;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import resources.AttrIds;

import com.android.bonn.fast.widget.view.shape.ShapeOfView;

/**
 * 四个角可分别设置圆角半径、可带边框的圆角矩形裁剪视图。
 * */
public class RoundRectView extends ShapeOfView {

    public int topLeftRadius, topRightRadius;
    public int bottomLeftRadius, bottomRightRadius;

    public final RectF bounds = new RectF();

    /**
     * Stroke paint for the border. Its width and color are copied from the fields on each draw, so
     * the setters never need to touch it.
     */
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF innerRect = new RectF();
    /**
     * Holds the latest outline built by updateClipPath. dispatchDraw strokes this same path, so
     * the border and the clip always share one shape.
     */
    public final Path clipPath = new Path();

    public int borderColor = Color.WHITE;
    public int borderWidthPx = 0;

    public RoundRectView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        updateClipPath();
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
        updateClipPath();
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        updateClipPath();
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        updateClipPath();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        updateClipPath();
    }

    public int getBorderWidthPx() {
        return borderWidthPx;
    }

    public void setBorderWidthPx(int borderWidthPx) {
        this.borderWidthPx = borderWidthPx;
        updateClipPath();
    }

    @Override
    public final void updateClipPath() {
        // 在调整矩形位置时，要考虑从中心到边沿一半边框宽度的距离。
        float left = borderWidthPx / 2f;
        float top = borderWidthPx / 2f;
        // Example: a width of 100 with a 4px border gives left 2 and right 98, so a stroke centred
        // on the path spans 0 to 4 and 96 to 100 and stays inside the view.
        float right = getWidth() - borderWidthPx / 2f;
        float bottom = getHeight() - (borderWidthPx / 2f);

        innerRect.set(left, top, right, bottom);
        Path tmp = createRoundRectPath(innerRect, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);

        // Copies the new outline into the kept Path object rather than replacing the reference, so
        // the final field stays the one object used for drawing.
        clipPath.set(tmp);

        super.updateClipPath();
    }

    /**
     * 生成圆角矩形的路径，支持四个角可以拥有不同的圆角半径。
     *
     * @param rect           矩形区域
     * @param topLeft        左上角半径
     * @param topRight       右上角半径
     * @param bottomRight    右下角半径
     * @param bottomLeft     左下角半径
     * @return 圆角矩形的路径
     */
    public static Path createRoundRectPath(RectF rect,
                                           float topLeft, float topRight,
                                           float bottomRight, float bottomLeft) {
        Path path = new Path();

        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;

        // 计算矩形最大可用的圆角半径，以适应矩形的尺寸。
        float maxRadius = Math.min(rect.width() / 2f, rect.height() / 2f);

        // 确保半径在 0 到 maxRadius 之间。
        if (topLeft < 0) topLeft = 0;
        if (topRight < 0) topRight = 0;
        if (bottomLeft < 0) bottomLeft = 0;
        if (bottomRight < 0) bottomRight = 0;
        // Example: a 100x40 rect gives maxRadius 20, so a 30px corner is drawn as 20. Two such
        // corners on one side then meet with no straight edge between them.
        if (topLeft > maxRadius) topLeft = maxRadius;
        if (topRight > maxRadius) topRight = maxRadius;
        if (bottomLeft > maxRadius) bottomLeft = maxRadius;
        if (bottomRight > maxRadius) bottomRight = maxRadius;

        // 左上角圆角起点
        path.moveTo(left + topLeft, top);
        // 上边直线到右上角圆角起点
        path.lineTo(right - topRight, top);
        // 右上角圆弧
        path.arcTo(new RectF(right - topRight * 2f, top, right, top + topRight * 2f), -90, 90);
        // 右边直线到右下角圆角起点
        path.lineTo(right, bottom - bottomRight);
        // 右下角圆弧
        path.arcTo(new RectF(right - bottomRight * 2f, bottom - bottomRight * 2f, right, bottom), 0, 90);
        // 底边直线到左下角圆角起点
        path.lineTo(left + bottomLeft, bottom);
        // 左下角圆弧
        path.arcTo(new RectF(left, bottom - bottomLeft * 2f, left + bottomLeft * 2f, bottom), 90, 90);
        // 左边直线到左上角圆角起点
        path.lineTo(left, top + topLeft);
        // 左上角圆弧
        path.arcTo(new RectF(left, top, left + topLeft * 2f, top + topLeft * 2f), 180, 90);

        // The last arc ends at the starting point, and close marks the outline as one closed
        // contour for clipping and stroking.
        path.close();

        return path;
    }


    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Values are read by index from AttrIds.cardAttrs. The current field values serve as
            // defaults when an attribute is absent.
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.cardAttrs);

            topLeftRadius = array.getDimensionPixelSize(4, topLeftRadius);
            topRightRadius = array.getDimensionPixelSize(5, topRightRadius);
            bottomLeftRadius = array.getDimensionPixelSize(2, bottomLeftRadius);
            bottomRightRadius = array.getDimensionPixelSize(3, bottomRightRadius);

            borderColor = array.getColor(0, borderColor);
            borderWidthPx = array.getDimensionPixelSize(1, borderWidthPx);

            // Recycling returns the TypedArray to the framework, so it must not be read after this
            // call.
            array.recycle();
        }

        // Stroke style makes drawPath outline clipPath instead of filling it over the content.
        borderPaint.setStyle(Paint.Style.STROKE);

        // Installs the clip path creator for ShapeOfView. This runs for both constructors, with or
        // without attributes.
        super.setClipPathCreator(new MoodDiaryListState(this, 17));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // 先绘制子部件，再绘制边框。
        super.dispatchDraw(canvas);

        // 绘制边框
        if (borderWidthPx > 0) {
            // Picks up the current border width and color fields each time the view draws.
            borderPaint.setStrokeWidth(borderWidthPx);
            borderPaint.setColor(borderColor);

            canvas.drawPath(clipPath, borderPaint);
        }

    }

}
