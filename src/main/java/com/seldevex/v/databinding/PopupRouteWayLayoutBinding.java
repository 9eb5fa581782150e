/*
 * Binds a FrameLayout popup that must contain one RecyclerView. If that child is absent, bind
 * throws a NullPointerException naming its id instead of returning.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupRouteWayLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public PopupRouteWayLayoutBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public static PopupRouteWayLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the error code after the block report which resource was
      // missing.
      id = 2131362903;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after the list check, so a non-FrameLayout root throws
      // ClassCastException.
      return new PopupRouteWayLayoutBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
