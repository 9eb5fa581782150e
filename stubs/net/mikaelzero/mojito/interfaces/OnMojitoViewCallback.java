// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: what a
// viewer page hears from its MojitoView (the view was released after a drag; its close animation finished).
package net.mikaelzero.mojito.interfaces;

public interface OnMojitoViewCallback {
    void onRelease(boolean isToMax, boolean isToMin);

    void onMojitoViewFinish();
}
