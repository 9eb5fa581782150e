/*
 * Gives typed access to the children of the location-address cell layout: a FrameLayout root
 * holding one image view and two text views. Both inflate overloads end in bind, which looks up
 * each child by id once and stores it in a final field, so later access needs no lookups. bind
 * either returns an object with every field set or throws, so a returned binding never holds a
 * null view.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MoodLocationAddressCellViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView addressView;

  public MoodLocationAddressCellViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView addressView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.addressView = addressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodLocationAddressCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodLocationAddressCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params for that parent type,
    // while false keeps it detached. Attaching is done by hand just below. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.mood_location_address_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodLocationAddressCellViewBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in a fixed order: icon, name, address. The first one not found breaks
    // out of the block while id still holds its resource id, and the views after it are never
    // searched.
    missingId: {
      id = R.id.location_address_cell_img_btn;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.location_address_cell_name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.location_address_cell_address_view;
      AppCompatTextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      return new MoodLocationAddressCellViewBinding((FrameLayout) rootView, iconView, nameView, addressView);
    }
    // For example, if only the name view is absent, id is location_address_cell_name_view at the
    // break, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
