/*
 * A smooth scroller that aligns the target item's start with the list's start. When the target
 * lies outside the visible range, it jumps straight to it instead of scrolling through every item
 * in between.
 */
package com.seldevex.android.base.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class JumpSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun onSeekTargetStep(
        dx: Int,
        dy: Int,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action
    ) {
        val layoutManager = getLayoutManager() as? LinearLayoutManager
        if (layoutManager != null) {
            // Targets before the first or after the last visible item trigger jumpTo. Targets
            // already on screen, and any layout manager that is not linear, keep the normal smooth
            // scroll.
            if (targetPosition < layoutManager.findFirstVisibleItemPosition()) {
                action.jumpTo(targetPosition)
            } else if (targetPosition > layoutManager.findLastVisibleItemPosition()) {
                action.jumpTo(targetPosition)
            } else {
                super.onSeekTargetStep(dx, dy, state, action)
            }
        } else {
            super.onSeekTargetStep(dx, dy, state, action)
        }
    }
}
