/*
 * Attaches page-change callbacks to a MultiTouchViewPager through the photo view library's helper,
 * and returns the listener that the helper registered.
 */
package app.transition;

import androidx.viewpager.widget.ViewPager;
import io.getstream.photoview.dialog.common.extensions.ViewPagerKt;
import io.getstream.photoview.dialog.common.pager.MultiTouchViewPager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class PageListeners {
    // Each set bit of mask replaces the matching callback with null
    public static ViewPager.OnPageChangeListener addPageChangeListener(MultiTouchViewPager multiTouchViewPager, Function1<? super Integer, Unit> pageCallback, Function1<? super Integer, Unit> stateCallback, int mask) {
        Function1<? super Integer, Unit> selectedPageCallback = (mask & 2) != 0 ? null : pageCallback;
        Function1<? super Integer, Unit> selectedStateCallback = (mask & 4) != 0 ? null : stateCallback;
        // The first callback slot is always null. Mask bit 2 drops pageCallback and bit 4 drops
        // stateCallback, so mask 6 attaches a listener with no callbacks.
        ViewPager.OnPageChangeListener listener = ViewPagerKt.addOnPageChangeListener(multiTouchViewPager, null, selectedPageCallback, selectedStateCallback);
        return listener;
    }
}
