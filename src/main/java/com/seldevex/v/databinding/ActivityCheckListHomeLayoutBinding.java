/*
 * Binds the check list home layout: two lists and a toolbar under a LinearLayout root. bind
 * requires all three and throws a NullPointerException that names the first missing id. Because
 * the constructor is private, instances come only from bind or inflate.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.seldevex.v.R;

public final class ActivityCheckListHomeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final RecyclerView rvCheckLists;

  public final MaterialToolbar toolbar;

  private ActivityCheckListHomeLayoutBinding(LinearLayout rootView, RecyclerView recyclerView, RecyclerView rvCheckLists, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rvCheckLists = rvCheckLists;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCheckListHomeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the inflater can derive layout params, and attaching is a separate
   * step. A true attachToParent therefore needs a non-null parent.
   */
  public static ActivityCheckListHomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_list_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCheckListHomeLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in the order recyclerView, rvCheckLists, toolbar. If both lists are absent, the
    // message names recyclerView, because the first failure breaks out of the block.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.rvCheckLists;
      RecyclerView rvCheckLists = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckLists == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityCheckListHomeLayoutBinding((LinearLayout) rootView, recyclerView, rvCheckLists, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
