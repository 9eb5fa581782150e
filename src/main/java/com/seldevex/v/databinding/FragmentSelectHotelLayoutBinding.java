/*
 * Inflates and binds a layout under a LinearLayout root that holds a Lottie animation view, a
 * ViewPager2, a ClearEditText, an AppCompatEditText and a TabLayout. bind checks the five children
 * in order and throws on the first absent one. The constructor then copies three of them into
 * alias fields, so each aliased pair refers to one and the same view object.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.seldevex.android.base.views.ClearEditText;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.seldevex.v.R;

public final class FragmentSelectHotelLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView lottieView;

  public final ViewPager2 pager;

  public final ClearEditText searchEdit;

  public final AppCompatEditText searchInput;

  public final TabLayout tabLayout;

  /** The same views under the names other callers read. */
  public final LottieAnimationView searchLoadingView;

  public final ClearEditText searchInputBox;

  public final TabLayout tabs;

  /**
   * Private; every argument has passed bind's null check, so neither the five fields nor their
   * aliases can be null.
   */
  private FragmentSelectHotelLayoutBinding(LinearLayout rootView, LottieAnimationView lottieView, ViewPager2 pager, ClearEditText searchEdit, AppCompatEditText searchInput, TabLayout tabLayout) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.pager = pager;
    this.searchEdit = searchEdit;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    // searchLoadingView, searchInputBox and tabs end up as lottieView, searchEdit and tabLayout;
    // searchInput is a separate view and has no alias.
    this.searchLoadingView = lottieView;
    this.searchInputBox = searchEdit;
    this.tabs = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectHotelLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectHotelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; the explicit addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_hotel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelectHotelLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.searchEdit;
      ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }
      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The root cast runs after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentSelectHotelLayoutBinding((LinearLayout) rootView, lottieView, pager, searchEdit, searchInput, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
