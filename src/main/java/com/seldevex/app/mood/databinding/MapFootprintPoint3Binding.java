/*
 * Binds a ConstraintLayout-rooted map footprint layout holding an image view and two text views,
 * what and text. The inflate overloads build the tree and hand it to bind. bind resolves image,
 * what and text in that order, then either returns a complete binding or throws naming the first
 * child it could not find.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MapFootprintPoint3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView what;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Unlike the other footprint bindings in this package, this constructor takes rootView last,
   * after image, what and text; direct callers must follow this order.
   */
  public MapFootprintPoint3Binding(@NonNull AppCompatImageView image, @NonNull AppCompatTextView what, @NonNull AppCompatTextView text, @NonNull ConstraintLayout rootView) {
    this.image = image;
    this.what = what;
    this.text = text;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFootprintPoint3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFootprintPoint3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout parameters come from parent while attachment stays
    // under the attachToParent flag.
    View root = inflater.inflate(R.layout.map_footprint_point3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFootprintPoint3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is looked up first, so a layout missing both image and text reports image.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.what;
      AppCompatTextView what = ViewBindings.findChildViewById(rootView, id);
      if (what == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children have been found.
      return new MapFootprintPoint3Binding(image, what, text, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
