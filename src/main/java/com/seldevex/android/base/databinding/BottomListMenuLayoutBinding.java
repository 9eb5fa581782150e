/*
 * Binds a bottom list menu layout: a FrameLayout root holding a RecyclerView found by
 * R.id.recyclerView.
 */
package com.seldevex.android.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.android.base.R;

public final class BottomListMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public BottomListMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomListMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing child is reported as a NullPointerException that names the resource, so a layout
    // without that id fails at bind time rather than on first use.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }
    // The root is cast without a check, so a root that is not a FrameLayout throws
    // ClassCastException.
    return new BottomListMenuLayoutBinding((FrameLayout) rootView, recyclerView);
  }
}
