package adapter;

import com.seldevex.android.base.views.slide.SlideLayout;

/**
 * The handler of a list's sliding rows (MultiTypeHolder over a ScheduleDelegate): it is told when a row
 * opens or closes, and answers whether a row is among the open ones.
 */
public interface ItemHandler {
    void onSlideChanged(SlideLayout slideLayout, boolean added);

    boolean containsLayout(SlideLayout layout);
}
