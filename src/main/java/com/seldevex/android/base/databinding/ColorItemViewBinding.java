/*
 * Holds the views of the color_item_view layout: a FrameLayout root with an AnimCheckBox and a
 * ShapeableImageView. Both inflate methods end in bind. bind looks up each child by id and throws
 * a NullPointerException naming the first id it cannot find, so any binding it returns has every
 * field set.
 */
package com.seldevex.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seldevex.android.base.R;
import com.seldevex.android.base.views.AnimCheckBox;

public final class ColorItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimCheckBox checkBox;

  @NonNull
  public final ShapeableImageView colorView;

  public ColorItemViewBinding(@NonNull FrameLayout rootView, @NonNull AnimCheckBox checkBox, @NonNull ShapeableImageView colorView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand afterwards, so the parent only
    // supplies layout params. Passing attachToParent true needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.color_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, a layout that has the check box but no colorView reports colorView's resource name.
    missingId: {
      id = R.id.checkBox;
      AnimCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.colorView;
      ShapeableImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ColorItemViewBinding((FrameLayout) rootView, checkBox, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
