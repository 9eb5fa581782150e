/*
 * Wraps a drawable and, while boundsHeight is set, replaces the bottom coordinate on each
 * setBounds call.
 */
package ui;

import android.graphics.drawable.Drawable;

import app.popup.PopupDrawable;

public final class FixedBoundsDrawable extends PopupDrawable {

    public Integer boundsHeight;

    public FixedBoundsDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        Integer boundsHeight = this.boundsHeight;
        // boundsHeight is used as the bottom edge, not added to top: with top 10 and boundsHeight
        // 50 the drawable spans 10 to 50, which is 40 high.
        super.setBounds(left, top,right, null == boundsHeight ? bottom :boundsHeight);
    }

}
