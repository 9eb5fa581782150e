/*
 * Lays out a RecyclerView linearly, snaps it one page at a time and reports settled pages to
 * ActivityTikTok. When attached, it hooks the PagerSnapHelper and the child-attach listener into
 * the RecyclerView. snapHelper and childAttachListener must be assigned before attachment, because
 * they are used without null checks. When scrolling goes idle, it finds the snapped view's
 * position. If exactly one child is laid out and that position differs from activity.currentPage,
 * it plays the item and records the position. scrollOffset keeps the delta of the latest scroll
 * call in either direction.
 */
package com.seldevex.app.mood.video;

import app.mood.ui.TikTokPageSelectedHandler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.mood.ActivityTikTok;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public RecyclerView.OnChildAttachStateChangeListener childAttachListener;
    public PagerSnapHelper snapHelper;
    public TikTokPageSelectedHandler pageListener;
    public int scrollOffset;

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        this.snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(this.childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int i) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so pages are reported only after a drag or fling
        // settles.
        if (i == 0) {
            View findSnapView = this.snapHelper.findSnapView(this);
            if (findSnapView != null) {
                int position = getPosition(findSnapView);
                // With exactly one attached child, no neighbouring page is still on screen when
                // the page is reported.
                if (this.pageListener != null && getChildCount() == 1) {
                    TikTokPageSelectedHandler handler = this.pageListener;
                    getItemCount();
                    ActivityTikTok activity = handler.activity;
                    // Settling back on the current page does not call playItem again.
                    if (activity.currentPage != position) {
                        ActivityTikTok.playItem(activity, position);
                        activity.currentPage = position;
                    }
                }
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta, not the amount super actually consumes and returns.
        this.scrollOffset = i;
        return super.scrollHorizontallyBy(i, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollOffset = i;
        return super.scrollVerticallyBy(i, recycler, state);
    }

    public ViewPagerLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }
}
