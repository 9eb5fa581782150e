/*
 * Keeps a page counter in step with a pager: on each page selection it writes the one-based
 * position and the page total, such as 3/10, into the holder's text view. Scroll events are
 * ignored.
 */
package gallery.pager;

import androidx.viewpager.widget.ViewPager;

import net.mikaelzero.mojito.tools.NoScrollViewPager;

public final class PageCounterListener implements ViewPager.OnPageChangeListener {
    public final IndicatorHolder indicatorHolder;
    public final NoScrollViewPager viewPager;

    public PageCounterListener(IndicatorHolder indicatorHolder, NoScrollViewPager vp) {
        this.indicatorHolder = indicatorHolder;
        this.viewPager = vp;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        StringBuilder sb = new StringBuilder();
        // Positions are zero-based, so position 2 of 10 pages shows 3/10. The adapter must be set,
        // or getCount is called on null.
        sb.append(i + 1);
        sb.append("/");
        sb.append(viewPager.getAdapter().getCount());
        indicatorHolder.textView.setText(sb.toString());
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
