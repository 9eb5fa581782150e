// Stand-in for com.cpiz.android:bubbleview (not served by the registry): the bubble logic a view
// delegates to; it draws the bubble as the view's background and keeps the content padding clear
// of the arrow.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class BubbleImpl {
    public ArrowDirection arrowDirection = ArrowDirection.None;
    public BubbleDrawable bubbleDrawable;
    private BubbleView bubbleView;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public void init(Context context, AttributeSet attrs, BubbleView view) {
        float density = context.getResources().getDisplayMetrics().density;
        bubbleView = view;
        // This stub ignores the attrs argument, so XML bubble attributes (arrow direction, sizes,
        // corner radius, fill colour) have no effect, unlike the library, which reads them from
        // the layout. Here the arrow is always 14 by 7 dp, the corners 4 dp and the fill white.
        bubbleDrawable = new BubbleDrawable(14 * density, 7 * density, 4 * density, Color.WHITE);
        bubbleDrawable.arrowDirection = arrowDirection;
        paddingLeft = view.getSuperPaddingLeft();
        paddingTop = view.getSuperPaddingTop();
        paddingRight = view.getSuperPaddingRight();
        paddingBottom = view.getSuperPaddingBottom();
        if (view instanceof View) {
            ((View) view).setBackground(bubbleDrawable);
        }
        applyPadding();
    }

    /** The content padding; the side the arrow points out of gets the arrow's height on top. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        applyPadding();
    }

    public void setFillColor(int color) {
        if (bubbleDrawable != null) {
            bubbleDrawable.setFillColor(color);
        }
    }

    public void updateSize(int width, int height) {
        if (bubbleDrawable == null) {
            return;
        }
        bubbleDrawable.arrowDirection = arrowDirection;
        bubbleDrawable.setBounds(0, 0, width, height);
        applyPadding();
        if (bubbleView instanceof View) {
            ((View) bubbleView).invalidate();
        }
    }

    private void applyPadding() {
        if (bubbleView == null || bubbleDrawable == null) {
            return;
        }
        int arrow = (int) bubbleDrawable.arrowHeight;
        bubbleView.setSuperPadding(
                paddingLeft + (arrowDirection == ArrowDirection.Left ? arrow : 0),
                paddingTop + (arrowDirection == ArrowDirection.Up ? arrow : 0),
                paddingRight + (arrowDirection == ArrowDirection.Right ? arrow : 0),
                paddingBottom + (arrowDirection == ArrowDirection.Down ? arrow : 0));
    }
}
