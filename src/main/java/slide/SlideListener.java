/*
 * Lets a SlideLayout ask whether it may slide and report slide changes with a flag.
 */
package slide;

import com.seldevex.android.base.views.slide.SlideLayout;

public interface SlideListener {
    boolean canSlide(SlideLayout slideLayout);

    void onSlide(SlideLayout slideLayout, boolean flag);
}
