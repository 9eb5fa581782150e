package app.transition;

import io.getstream.photoview.dialog.common.extensions.ViewPagerKt$addOnPageChangeListener$1;
import io.getstream.photoview.dialog.common.pager.MultiTouchViewPager;

public abstract class PageListeners {
    // Each set bit of mask replaces the matching callback with null
    public static ViewPagerKt$addOnPageChangeListener$1 addPageChangeListener(MultiTouchViewPager multiTouchViewPager, c6.a_2 pageCallback, X5.a_2 stateCallback, int mask) {
        // Mask 6 clears both bits' callbacks, so the registered listener gets two nulls.
        c6.a_2 selectedPageCallback = (mask & 2) != 0 ? null : pageCallback;
        X5.a_2 selectedStateCallback = (mask & 4) != 0 ? null : stateCallback;
        ViewPagerKt$addOnPageChangeListener$1 listener = new ViewPagerKt$addOnPageChangeListener$1(null, selectedPageCallback, selectedStateCallback);
        // The same instance is returned, so the caller can remove exactly this listener later.
        multiTouchViewPager.addOnPageChangeListener(listener);
        return listener;
    }
}
