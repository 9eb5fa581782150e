/*
 * Holds typed references to a layout with a TabLayout and a ViewPager2 under a LinearLayout root.
 * bind checks the tabs first and the pager second, so when both are absent the error names the tab
 * layout.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.seldevex.v.R;

public final class FragmentNearbyListWithTabBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private FragmentNearbyListWithTabBottomSheetBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNearbyListWithTabBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new FragmentNearbyListWithTabBottomSheetBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // id holds the lookup that failed, so the text built here is that view's package:type/entry
    // resource name; for example, a missing pager produces a message ending in its viewPager
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
