// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: sets the
// size and the top/left margins of a view inside a FrameLayout.
package net.mikaelzero.mojito.tools;

import android.view.View;
import android.view.ViewGroup;

public class MarginViewWrapper {
    private final View view;

    public MarginViewWrapper(View view) {
        this.view = view;
    }

    private ViewGroup.MarginLayoutParams params() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(params != null ? params : new ViewGroup.LayoutParams(0, 0));
    }

    public void setWidth(float width) {
        ViewGroup.MarginLayoutParams params = params();
        params.width = Math.round(width);
        view.setLayoutParams(params);
    }

    public void setHeight(float height) {
        ViewGroup.MarginLayoutParams params = params();
        params.height = Math.round(height);
        view.setLayoutParams(params);
    }

    public void setMarginTop(int marginTop) {
        ViewGroup.MarginLayoutParams params = params();
        params.topMargin = marginTop;
        view.setLayoutParams(params);
    }

    public void setMarginLeft(int marginLeft) {
        ViewGroup.MarginLayoutParams params = params();
        params.leftMargin = marginLeft;
        view.setLayoutParams(params);
    }
}
