/*
 * Draws an image through ShapeableImageView, then paints a rounded rectangle filled with a
 * rotatable linear gradient on top of it. The constructor reads colors, geometry and alpha from
 * XML attributes and fixes the color stops once. onDraw turns the fractional geometry into pixels
 * and lazily builds a cached LinearGradient. onSizeChanged and the geometry setters clear that
 * cache and request a redraw.
 */
package com.seldevex.android.base.views.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

import com.seldevex.android.base.R;

public class AndroidGradientImageView extends ShapeableImageView {

    /**
     * Start, end and middle colors are read only in the constructor, where they are copied into
     * colors; changing these fields later does not alter the gradient.
     */
    public int startColor, endColor,middleColor;
    public int cornerRadius;

    public float startX = 0, startY = 0;
    public float widthRatio = 1, heightRatio = 1;
    public float rotate = 0, gradientAlpha = 1f;
    public float startOffset = 0f, endOffset = 1f, middleOffset = 0.5f;

    /**
     * colors and positions always have equal length, two or three entries, and positions are
     * fractions along the gradient line in the same order as colors.
     */
    public int[] colors = null;
    public float[] positions = null;

    /**
     * Cached shader, rebuilt in onDraw whenever it is null.
     */
    public LinearGradient gradient = null;
    public Matrix matrix = null;
    public Paint paint = null;

    public AndroidGradientImageView(Context context) {
        this(context, null);
    }

    public AndroidGradientImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        startColor = Color.parseColor("#00000000");
        endColor = Color.parseColor("#FF000000");
        middleColor = Color.WHITE;
        if (attributeSet != null) {
            // Attributes are read by position in the styleable array; any attribute that is absent
            // keeps the default already held in its field, and cornerRadius falls back to 0.
            TypedArray array =
                    context.obtainStyledAttributes(
                            attributeSet,
                            R.styleable.AndroidGradientImageView);
            startColor = array.getColor(8, startColor);
            endColor = array.getColor(1, endColor);
            middleColor = array.getColor(4, middleColor);

            startX = array.getFloat(11, startX);
            startY = array.getFloat(12, startY);
            widthRatio = array.getFloat(10, widthRatio);
            heightRatio = array.getFloat(3, heightRatio);
            rotate = array.getFloat(7, rotate);

            startOffset = array.getFloat(9, startOffset);
            endOffset = array.getFloat(2, endOffset);
            middleOffset = array.getFloat(5, middleOffset);

            cornerRadius = array.getDimensionPixelSize(6, 0);

            gradientAlpha = array.getFloat(0, gradientAlpha);

            // The TypedArray is recycled only after every value has been copied out.
            array.recycle();
        }
            // A middle color of -1 (white, the default) means a two-stop gradient
            if (middleColor == -1){
                colors = new int[]{
                        startColor,
                        endColor
                };
                positions = new float[]{
                        startOffset,
                        endOffset
                };
            }else{
                colors = new int[]{
                        startColor,
                        middleColor,
                        endColor
                };
                positions = new float[]{
                        startOffset,
                        middleOffset,
                        endOffset
                };
            }
            // Paint and Matrix are created once and reused on every draw to avoid allocating
            // during drawing.
            paint = new Paint();
            matrix = new Matrix();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fractions become pixels: on a 200-pixel-wide view, startX 0.25 gives 50 and widthRatio 1
        // gives endX 250, so end is offset from start rather than absolute.
        float startX = this.startX * getWidth();
        float startY = this.startY * getHeight();
        float endX = widthRatio * getWidth() + startX;
        float endY = heightRatio * getHeight() + startY;

        // Reusing the cached shader is only correct while size and geometry are unchanged; the
        // callers that change them set gradient to null.
        if (gradient == null)
            gradient = new LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP
            );
        // Rotation is reapplied each draw about the view centre, where the shift by one halves the
        // integer width and height.
        matrix.setRotate(rotate, getWidth() >> 1, getHeight() >> 1);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        // The paint alpha scales the shader's colors; gradientAlpha 0.5 gives (int) 127.5, which
        // is 127.
        paint.setAlpha((int) (gradientAlpha * 255));
        // The rectangle spans the same unrotated start and end points as the gradient, so rotation
        // turns only the color pattern and not the shape.
        canvas.drawRoundRect(
                startX,
                startY,
                endX,
                endY,
                cornerRadius,
                cornerRadius,
                paint
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // New dimensions change the pixel endpoints, so the cached shader is dropped for the next
        // draw.
        gradient = null;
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

    /**
     * The cached gradient is kept because alpha is applied to the paint on every draw;
     * postInvalidate lets this be called off the UI thread.
     */
    public void setGradientAlpha(float gradientAlpha) {
        this.gradientAlpha = gradientAlpha;
        postInvalidate();
    }

    /**
     * Each geometry setter clears the cache so the next draw rebuilds the shader from the new
     * value.
     */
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
