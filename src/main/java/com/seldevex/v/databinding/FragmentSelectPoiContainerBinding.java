/*
 * Binds a layout under a LinearLayout root that holds a text input, an input box, a Lottie loading
 * view, a TabLayout with a ViewPager2, and five text views whose names start with tab. Only bind
 * creates it, checking all ten children in order and throwing on the first absent one. No inflate
 * is offered, so callers inflate the layout themselves and pass its root in.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.seldevex.v.R;

public final class FragmentSelectPoiContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText searchInput;

  /**
   * Typed only as View, so callers can use only View methods on the input box without a cast.
   */
  public final View searchInputBox;

  public final LottieAnimationView searchLoadingView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * The five tab-prefixed fields are plain AppCompatTextViews, separate from the tabs inside
   * tabLayout; this holder keeps no selection state for them.
   */
  public final AppCompatTextView tabKeyword;

  public final AppCompatTextView tabTouristSpot;

  public final AppCompatTextView tabScenicSpot;

  public final AppCompatTextView tabNationalSpot;

  public final AppCompatTextView tabParkSquare;

  /**
   * Private; bind passes only non-null views, in the same order as the fields are declared.
   */
  private FragmentSelectPoiContainerBinding(LinearLayout rootView, AppCompatEditText searchInput, View searchInputBox, LottieAnimationView searchLoadingView, TabLayout tabLayout, ViewPager2 viewPager, AppCompatTextView tabKeyword, AppCompatTextView tabTouristSpot, AppCompatTextView tabScenicSpot, AppCompatTextView tabNationalSpot, AppCompatTextView tabParkSquare) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchInputBox = searchInputBox;
    this.searchLoadingView = searchLoadingView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tabKeyword = tabKeyword;
    this.tabTouristSpot = tabTouristSpot;
    this.tabScenicSpot = tabScenicSpot;
    this.tabNationalSpot = tabNationalSpot;
    this.tabParkSquare = tabParkSquare;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first miss; if only tabParkSquare is absent, the
   * nine earlier views are found, id ends at R.id.tabParkSquare, and the exception names that
   * view.
   */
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
      id = R.id.tabKeyword;
      AppCompatTextView tabKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tabKeyword == null) {
        break missingId;
      }
      id = R.id.tabTouristSpot;
      AppCompatTextView tabTouristSpot = ViewBindings.findChildViewById(rootView, id);
      if (tabTouristSpot == null) {
        break missingId;
      }
      id = R.id.tabScenicSpot;
      AppCompatTextView tabScenicSpot = ViewBindings.findChildViewById(rootView, id);
      if (tabScenicSpot == null) {
        break missingId;
      }
      id = R.id.tabNationalSpot;
      AppCompatTextView tabNationalSpot = ViewBindings.findChildViewById(rootView, id);
      if (tabNationalSpot == null) {
        break missingId;
      }
      id = R.id.tabParkSquare;
      AppCompatTextView tabParkSquare = ViewBindings.findChildViewById(rootView, id);
      if (tabParkSquare == null) {
        break missingId;
      }
      // The LinearLayout cast comes after all ten lookups, so a root of another class fails here
      // with ClassCastException, not with the missing-view message.
      return new FragmentSelectPoiContainerBinding((LinearLayout) rootView, searchInput, searchInputBox, searchLoadingView, tabLayout, viewPager, tabKeyword, tabTouristSpot, tabScenicSpot, tabNationalSpot, tabParkSquare);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the fixed
    // prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
