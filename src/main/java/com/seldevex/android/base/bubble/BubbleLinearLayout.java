/*
 * A LinearLayout that hands its bubble shape, fill colour and padding to a BubbleImpl made in the
 * two-argument constructor. Padding set from outside goes to mBubbleImpl. The super-padding
 * methods give mBubbleImpl the LinearLayout's own padding without passing back through the
 * setPadding override. onSizeChanged resizes the bubble with the view.
 */
package com.seldevex.android.base.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cpiz.android.bubbleview.ArrowDirection;
import com.cpiz.android.bubbleview.BubbleImpl;
import com.cpiz.android.bubbleview.BubbleView;

/**
 * LinearLayout drawn as a bubble through mBubbleImpl, which also manages its padding (like BubbleAppTextView).
 */
public class BubbleLinearLayout extends LinearLayout implements BubbleView {

    /**
     * Stays null while the LinearLayout constructor runs, so setPadding falls back to super in
     * that window.
     */
    public BubbleImpl mBubbleImpl;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBubbleImpl = new BubbleImpl();
        mBubbleImpl.init(context, attrs, this);
    }

    @Override
    public final void setSuperPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Calls super.setPadding directly, so this write does not loop back into mBubbleImpl.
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
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Called after super, so the bubble follows the new width and height.
        mBubbleImpl.updateSize(w, h);
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        // Writes the direction to the impl and to its drawable, so the two cannot disagree.
        mBubbleImpl.arrowDirection = arrowDirection;
        mBubbleImpl.bubbleDrawable.arrowDirection = arrowDirection;
    }

    public void setFillColor(int color) {
        // Passed straight to mBubbleImpl, which keeps the fill colour.
        mBubbleImpl.setFillColor(color);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The superclass constructor calls this before mBubbleImpl exists.
        if (mBubbleImpl == null) {
            super.setPadding(left, top, right, bottom);
        } else {
            mBubbleImpl.setPadding(left, top, right, bottom);
        }
    }
}
