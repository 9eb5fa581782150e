/*
 * Relays slide events from a SlideLayout to the owner's listener2. Opening a layout adds it to
 * openedLayouts and closing removes it, while canSlide defers to isSlideAllowed. The open-state
 * bookkeeping and the permission check therefore both sit in listener2.
 */
package com.seldevex.v.ui.plan;

import slide.SlideListener;

import com.seldevex.android.base.views.slide.SlideLayout;

public final class TripTipsSlideListener implements SlideListener {
    public final TripPlanHistoryListActivity.ItemTripTipsHistoryView owner;

    public TripTipsSlideListener(TripPlanHistoryListActivity.ItemTripTipsHistoryView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSlide(SlideLayout slideLayout, boolean isOpen) {
        if (isOpen) {
            this.owner.listener2.openedLayouts.add(slideLayout);
        } else {
            this.owner.listener2.openedLayouts.remove(slideLayout);
        }
    }

    @Override
    public final boolean canSlide(SlideLayout slideLayout) {
        // The answer comes entirely from listener2.isSlideAllowed for this layout.
        return this.owner.listener2.isSlideAllowed(slideLayout);
    }
}
