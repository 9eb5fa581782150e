/*
 * Binds the main screen's inflated LinearLayout root to its pager, bottom frame, navigation view
 * and two plain views, cancel and guideLayout. Either inflate overload inflates the main_activity
 * layout and hands the root to bind, which looks up each child in order and throws at the first
 * absent one. The constructor stores the pager under two fields and the navigation view under
 * three, so these fields hold one shared object: a listener or selection set through any of them
 * shows through the others, and comparing them with == is true.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seldevex.v.R;

/**
 * Main screen: the page container above a bottom bar holding the navigation view. Callers name
 * the pager container or viewPager and the navigation view navView, bottomNavigation or
 * bottomTabView; each pair is one view.
 */
public final class MainActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager2 container;

  /**
   * Assigned the same instance as container in the constructor, never looked up separately.
   */
  public final ViewPager2 viewPager;

  public final FrameLayout bottomView;

  public final BottomNavigationView navView;

  /**
   * This field and bottomTabView hold the navView instance; no lookup exists for them.
   */
  public final BottomNavigationView bottomNavigation;

  public final BottomNavigationView bottomTabView;

  /**
   * cancel and guideLayout are typed as plain View, so callers cast them if they need anything
   * beyond View methods.
   */
  public final View cancel;

  public final View guideLayout;

  private MainActivityBinding(LinearLayout rootView, ViewPager2 container, FrameLayout bottomView,
      BottomNavigationView navView, View cancel, View guideLayout) {
    this.rootView = rootView;
    this.container = container;
    this.viewPager = container;
    this.bottomView = bottomView;
    this.navView = navView;
    this.bottomNavigation = navView;
    this.bottomTabView = navView;
    this.cancel = cancel;
    this.guideLayout = guideLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout params for the
   * root, and the root is not attached anywhere.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated without attaching; the parent is used only to produce the
    // root's layout params, and attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException; the root goes at the end of the parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order container, bottomView, navView, cancel, guideLayout; the first absent
   * one ends the block, and its id becomes the exception message.
   */
  public static MainActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.bottomView;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.guideLayout;
      View guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }
      return new MainActivityBinding((LinearLayout) rootView, container, bottomView, navView,
          cancel, guideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
