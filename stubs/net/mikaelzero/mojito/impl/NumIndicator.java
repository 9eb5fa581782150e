// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the "3/5"
// page counter at the bottom of the viewer screen, [originBottomMargin] dp above the bottom edge.
package net.mikaelzero.mojito.impl;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.mikaelzero.mojito.interfaces.IIndicator;

public class NumIndicator implements IIndicator {
    public int originBottomMargin = 10;
    public int currentBottomMargin = 10;
    private TextView textView;

    @Override
    public void attach(FrameLayout parent) {
        textView = new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(currentBottomMargin * parent.getResources().getDisplayMetrics().density);
        parent.addView(textView, params);
    }

    @Override
    public void onShow(final ViewPager viewPager) {
        show(viewPager, viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(viewPager, position);
            }
        });
    }

    private void show(ViewPager viewPager, int position) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (textView != null && adapter != null) {
            textView.setText((position + 1) + "/" + adapter.getCount());
        }
    }
}
