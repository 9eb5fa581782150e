/*
 * Binds the city picker layout: a main list, a second list rvSelected, a selectedCityLayout view,
 * a tab layout, a ViewPager2, and an included toolbar wrapped in ViewToolbarBinding. bind looks up
 * the six children in declaration order and throws for the first one missing. The constructor is
 * private, so bind and inflate are the only ways to create an instance.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.seldevex.v.R;

public final class ActivityCityPickerLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final RecyclerView rvSelected;

  public final View selectedCityLayout;

  public final TabLayout tabLayout;

  public final ViewToolbarBinding toolbarLayout;

  public final ViewPager2 viewPager;

  private ActivityCityPickerLayoutBinding(LinearLayout rootView, RecyclerView recyclerView, RecyclerView rvSelected, View selectedCityLayout, TabLayout tabLayout, ViewToolbarBinding toolbarLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rvSelected = rvSelected;
    this.selectedCityLayout = selectedCityLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCityPickerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, and attaching is done afterwards.
   * attachToParent true therefore needs a non-null parent.
   */
  public static ActivityCityPickerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCityPickerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.rvSelected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }
      id = R.id.selectedCityLayout;
      View selectedCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedCityLayout == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      // toolbarLayout is found as a plain View and wrapped at once. The null check covers only the
      // include, and the wrap happens before viewPager is looked up.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ViewToolbarBinding toolbarLayout = ViewToolbarBinding.bind(toolbarLayoutView);
      id = R.id.viewPager;
      // viewPager is the last lookup, so a missing pager is reported only when every earlier view,
      // including the toolbar include, was present.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ActivityCityPickerLayoutBinding((LinearLayout) rootView, recyclerView, rvSelected, selectedCityLayout, tabLayout, toolbarLayout, viewPager);
    }
    // getResourceName formats the id as package:type/entry for the message. It is called only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
