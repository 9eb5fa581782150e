// Stand-in for VegaLayoutManager (the Vega layout manager library, not served by the registry), in the
// package where StartSnapHelper names it: a vertical layout manager that stacks its items one under
// another and scrolls them. It keeps what StartSnapHelper reads: each item's rect in content coordinates
// (itemRects), the scroll position (scrollOffset), the last scroll delta (lastScrollDelta), and needSnap,
// set when a scroll comes to rest.
package com.seldevex.android.base.views;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class VegaLayoutManager extends RecyclerView.LayoutManager {
    public boolean needSnap;
    public int scrollOffset;
    public int lastScrollDelta;
    public final SparseArray<Rect> itemRects = new SparseArray<>();
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        itemRects.clear();
        int top = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            int height = getDecoratedMeasuredHeight(view);
            itemRects.put(i, new Rect(0, top, getDecoratedMeasuredWidth(view), top + height));
            top += height;
            recycler.recycleView(view);
        }
        totalHeight = top;
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset()));
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxOffset()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        lastScrollDelta = dy;
        fill(recycler, state.getItemCount());
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            needSnap = true;
        }
    }

    private int maxOffset() {
        return Math.max(0, totalHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Attaches the items that the viewport [scrollOffset, scrollOffset + height) shows; recycles the rest. */
    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(0, scrollOffset, getWidth(), scrollOffset + getHeight());
        for (int i = 0; i < itemCount && i < itemRects.size(); i++) {
            Rect rect = itemRects.get(i);
            if (rect.bottom > visible.top && rect.top < visible.bottom) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int top = getPaddingTop() + rect.top - scrollOffset;
                layoutDecoratedWithMargins(view, getPaddingLeft(), top,
                        getPaddingLeft() + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
