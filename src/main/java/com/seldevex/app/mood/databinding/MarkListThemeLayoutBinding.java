/*
 * Binds a FrameLayout-rooted theme picker layout made of a floating action button and two style
 * options, each built from a MaterialCheckBox and a FrameLayout container. bind looks up all five
 * children in a fixed order, then either returns a complete binding or throws naming the first
 * absent id. The binding only stores references; it sets no listeners and no checked state on the
 * checkboxes.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldevex.app.mood.R;

public final class MarkListThemeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final MaterialCheckBox checkStyle1;

  @NonNull
  public final MaterialCheckBox checkStyle2;

  @NonNull
  public final FrameLayout layoutStyle1;

  @NonNull
  public final FrameLayout layoutStyle2;

  /**
   * The argument order puts both checkboxes before both containers. Since each pair shares a type,
   * swapping style 1 and style 2 arguments in a direct call still compiles.
   */
  public MarkListThemeLayoutBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton floatingButton, @NonNull MaterialCheckBox checkStyle1, @NonNull MaterialCheckBox checkStyle2, @NonNull FrameLayout layoutStyle1, @NonNull FrameLayout layoutStyle2) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.checkStyle1 = checkStyle1;
    this.checkStyle2 = checkStyle2;
    this.layoutStyle1 = layoutStyle1;
    this.layoutStyle2 = layoutStyle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkListThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkListThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_list_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkListThemeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.checkStyle1;
      MaterialCheckBox checkStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (checkStyle1 == null) {
        break missingId;
      }

      id = R.id.checkStyle2;
      MaterialCheckBox checkStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (checkStyle2 == null) {
        break missingId;
      }

      id = R.id.layoutStyle1;
      FrameLayout layoutStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyle1 == null) {
        break missingId;
      }

      id = R.id.layoutStyle2;
      FrameLayout layoutStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyle2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MarkListThemeLayoutBinding((FrameLayout) rootView, floatingButton, checkStyle1, checkStyle2, layoutStyle1, layoutStyle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
