/*
 * One-shot layout listener that applies a scroll position saved on the sticky header layout
 * manager once the view has been laid out, then marks that request as done.
 */
package ui.sticky;

import android.view.ViewTreeObserver;

import com.seldevex.android.base.views.sticky.StickyHeadersLinearLayoutManager;

public final class StickyLayoutRestorer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickyHeadersLinearLayoutManager manager;
    public final ViewTreeObserver observer;

    public StickyLayoutRestorer(StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager, ViewTreeObserver viewTreeObserver) {
        this.manager = stickyHeadersLinearLayoutManager;
        this.observer = viewTreeObserver;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Unregisters first, so this runs on the first layout pass only. If the stored
        // ViewTreeObserver is no longer alive, Android throws IllegalStateException here.
        this.observer.removeOnGlobalLayoutListener(this);
        StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager = this.manager;
        // Apply a scroll that was requested before the first layout, then reset it.
        if (stickyHeadersLinearLayoutManager.pendingScrollPosition != -1) {
            stickyHeadersLinearLayoutManager.scrollToPositionWithOffset(stickyHeadersLinearLayoutManager.pendingScrollPosition, stickyHeadersLinearLayoutManager.pendingScrollOffset);
            // -1 is the value tested above, so resetting it stops a later call from scrolling
            // again, and the offset goes back to Integer.MIN_VALUE with it.
            stickyHeadersLinearLayoutManager.pendingScrollPosition = -1;
            stickyHeadersLinearLayoutManager.pendingScrollOffset = Integer.MIN_VALUE;
        }
    }
}
