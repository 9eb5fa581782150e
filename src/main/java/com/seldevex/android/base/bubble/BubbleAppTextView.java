/*
 * A text view that draws a bubble with an arrow by handing size, padding and arrow direction to a
 * BubbleImpl it owns. BubbleImpl gets this view at construction and calls back through the
 * super-padding methods to read and set the view's real padding. The overridden setPadding sends
 * caller padding to BubbleImpl instead. onSizeChanged passes each new size on so the bubble can be
 * redrawn at that size.
 */
package com.seldevex.android.base.bubble;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.cpiz.android.bubbleview.ArrowDirection;
import com.cpiz.android.bubbleview.BubbleImpl;
import com.cpiz.android.bubbleview.BubbleView;

public class BubbleAppTextView extends AppCompatTextView implements BubbleView {

    public final BubbleImpl mBubbleImpl = new BubbleImpl();

    public BubbleAppTextView(Context context) {
        super(context, null, 0);
        mBubbleImpl.init(context, null, this);
    }

    @Override
    public final void setSuperPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Calls the superclass directly and so skips the overridden setPadding, which lets
        // BubbleImpl set the real padding without being sent back into itself.
        super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public int getSuperPaddingBottom() {
        return super.getPaddingBottom();
    }

    @Override
    public int getSuperPaddingLeft() {
        return super.getPaddingLeft();
    }

    @Override
    public int getSuperPaddingRight() {
        return super.getPaddingRight();
    }

    @Override
    public int getSuperPaddingTop() {
        return super.getPaddingTop();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBubbleImpl.updateSize(w, h);
    }

    /**
     * Writes the direction into BubbleImpl and into its drawable, since each holds its own field.
     */
    public void setArrowDirection(ArrowDirection mArrowDirection) {
        mBubbleImpl.arrowDirection = mArrowDirection;
        mBubbleImpl.bubbleDrawable.arrowDirection = mArrowDirection;
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // The superclass constructor may call this before the field is initialized
        if (mBubbleImpl == null) {
            Log.w("BubbleView", "mBubbleImpl == null on old Android platform");
            super.setPadding(left, top, right, bottom);
        } else {
            mBubbleImpl.setPadding(left, top, right, bottom);
        }
    }
}
