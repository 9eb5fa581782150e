package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.seldevex.v.R;

public final class FragmentSelectPoiContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText searchInput;

  public final View searchInputBox;

  public final LottieAnimationView searchLoadingView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private FragmentSelectPoiContainerBinding(LinearLayout rootView, AppCompatEditText searchInput, View searchInputBox, LottieAnimationView searchLoadingView, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchInputBox = searchInputBox;
    this.searchLoadingView = searchLoadingView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectPoiContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.searchInputBox;
      View searchInputBox = ViewBindings.findChildViewById(rootView, id);
      if (searchInputBox == null) {
        break missingId;
      }
      id = R.id.searchLoadingView;
      LottieAnimationView searchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingView == null) {
        break missingId;
      }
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
      return new FragmentSelectPoiContainerBinding((LinearLayout) rootView, searchInput, searchInputBox, searchLoadingView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
