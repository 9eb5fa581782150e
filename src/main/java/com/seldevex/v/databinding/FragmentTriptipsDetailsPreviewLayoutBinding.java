/*
 * Binds fragment_triptips_details_preview_layout: a NestedScrollView, an AdapterLinearLayout found
 * inside it and a BottomAppBar. bind finds the scroll view first, then searches for the adapter
 * layout under the scroll view rather than the root, so that view must sit beneath it. The first
 * absent id ends the lookups with an exception.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.seldevex.v.R;
import androidx.core.widget.NestedScrollView;

public final class FragmentTriptipsDetailsPreviewLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final com.seldevex.libs.adapter.adapterlayout.AdapterLinearLayout adapterLayout;

  public final BottomAppBar bottomAppBar;

  public final NestedScrollView scrollView;

  /**
   * Private. The parameter order differs from the lookup order in bind, so each argument must be
   * matched by name.
   */
  private FragmentTriptipsDetailsPreviewLayoutBinding(LinearLayout rootView, com.seldevex.libs.adapter.adapterlayout.AdapterLinearLayout adapterLayout, BottomAppBar bottomAppBar, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.adapterLayout = adapterLayout;
    this.bottomAppBar = bottomAppBar;
    this.scrollView = scrollView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root for the caller to attach.
   */
  public static FragmentTriptipsDetailsPreviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTriptipsDetailsPreviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_triptips_details_preview_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTriptipsDetailsPreviewLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Looked up first because the next search starts from it. If it is absent, the message names
      // scrollView even when the other views are absent too.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.adapterLayout;
      // The search is limited to scrollView, so an adapterLayout placed elsewhere under the root
      // is not found and is reported as absent.
      com.seldevex.libs.adapter.adapterlayout.AdapterLinearLayout adapterLayout = ViewBindings.findChildViewById(scrollView, id);
      if (adapterLayout == null) {
        break missingId;
      }
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }
      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentTriptipsDetailsPreviewLayoutBinding((LinearLayout) rootView, adapterLayout, bottomAppBar, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
