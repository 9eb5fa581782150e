/*
 * Binds a popup menu layout: a FrameLayout root with a button, a LinearLayoutCompat container and
 * a RecyclerView. bind finds the three children in that order and stops at the first one that is
 * absent, throwing a NullPointerException that names its id. The container is exposed as both
 * container and layout, and the root through both getRoot and getRootLayout.
 */
package com.seldevex.android.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.android.base.R;

public final class MenuListPopupLayoutBinding implements ViewBinding {
  /** The outermost view. */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView recyclerView;

  /** The menu card, under the name the insets listener moves above the navigation bar. */
  @NonNull
  public final LinearLayoutCompat layout;

  public MenuListPopupLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull LinearLayoutCompat container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.recyclerView = recyclerView;
    // layout refers to the same view as container, so a change made through either field shows in
    // the other.
    this.layout = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The root layout (its id is rootLayout). */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MenuListPopupLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the code after the labeled block reports the first missing
    // view. Example: button and container are present but recycler_view is not, so the message
    // names R.id.recycler_view.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MenuListPopupLayoutBinding((FrameLayout) rootView, button, container,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
