/*
 * Snaps a VegaLayoutManager list vertically to an item's top edge. calculateDistanceToFinalSnap
 * gives a distance only while the manager's needSnap flag is set, and it clears the flag, so each
 * set flag yields one snap. findSnapView reports the first attached child.
 */
package com.seldevex.android.base.views;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends PagerSnapHelper {
    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager recyclerView, View view) {
        int[] distance = new int[2];
        VegaLayoutManager vegaLayoutManager = (VegaLayoutManager) recyclerView;
        if (vegaLayoutManager.needSnap) {
            vegaLayoutManager.needSnap = false;
            // The viewport in content coordinates, shifted down by scrollOffset.
            Rect rect = new Rect(0, vegaLayoutManager.scrollOffset, vegaLayoutManager.getWidth(), vegaLayoutManager.getHeight() + vegaLayoutManager.scrollOffset);
            int itemCount = vegaLayoutManager.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                SparseArray itemRects = vegaLayoutManager.itemRects;
                Rect itemRect = (Rect) itemRects.get(i);
                // When intersect returns true it shrinks rect to the overlap, so rect.top becomes
                // the larger of the viewport top and the item top.
                if (rect.intersect(itemRect)) {
                    // Snap to the next item when scrolling forward, otherwise to the first visible one
                    int delta = vegaLayoutManager.lastScrollDelta;
                    // With rect.top 300, item top 250 and next item top 550, a positive
                    // lastScrollDelta gives 250 and any other gives -50; the last item never looks
                    // ahead.
                    return new int[]{0, (delta <= 0 || i >= itemCount + -1) ? itemRect.top - rect.top : ((Rect) itemRects.get(i + 1)).top - rect.top};
                }
            }
            return new int[]{0, 0};
        }
        return distance;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager recyclerView) {
        VegaLayoutManager vegaLayoutManager = (VegaLayoutManager) recyclerView;
        if (vegaLayoutManager.getChildCount() > 0) {
            return vegaLayoutManager.getChildAt(0);
        }
        return null;
    }
}
