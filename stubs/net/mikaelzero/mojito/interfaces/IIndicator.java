// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the page
// indicator of the viewer screen, put on the screen's root and tied to its pager.
package net.mikaelzero.mojito.interfaces;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface IIndicator {
    void attach(FrameLayout parent);

    void onShow(ViewPager viewPager);
}
