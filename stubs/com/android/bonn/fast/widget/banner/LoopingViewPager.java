// Stand-in for the bonn fast widget library (com.android.bonn.fast.widget), which the registry does not
// serve: a ViewPager that can advance its pages by itself and loop past the last page. Only the members
// that the app's page listener (app.banner.LoopingPageListener) and its auto-play task use.
package com.android.bonn.fast.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    /** Pixels by which the neighbouring pages show at the sides. */
    public static int pageOffset = 0;

    /** Whether the first and last pages are copies of the other end, so that paging never stops. */
    public boolean enableInfiniteScroll = true;
    /** Whether the pages advance by themselves. */
    public boolean autoPlay = false;
    /** Milliseconds between two automatic page changes. */
    public int autoPlayDelay = 5000;
    /** The page last selected. */
    public int currentPos = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Moves to the next page (back to the first one after the last when not looping), then waits again. */
    public final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() == null || !autoPlay || getAdapter().getCount() < 2) return;
            if (!enableInfiniteScroll && getAdapter().getCount() - 1 == currentPos) {
                currentPos = 0;
            } else {
                currentPos++;
            }
            setCurrentItem(currentPos, true);
        }
    };

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
