/*
 * Inflates or binds a layout whose root is a LinearLayout and keeps no child references. inflate
 * always ends by calling bind on the new root.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ItemScheduleCoverPictureBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemScheduleCoverPictureBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemScheduleCoverPictureBinding inflate(LayoutInflater inflater) {
    // Passing a null parent and false means the root is returned detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ItemScheduleCoverPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it. It is added to parent afterwards
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_schedule_cover_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemScheduleCoverPictureBinding bind(View rootView) {
    int id;
    missingId: {
      // bind just casts the root. There is nothing to check, so the only failure is a
      // ClassCastException for a non-LinearLayout view.
      return new ItemScheduleCoverPictureBinding((LinearLayout) rootView);
    }
  }
}
