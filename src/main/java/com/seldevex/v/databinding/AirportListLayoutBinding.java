/*
 * View binding for airport_list_layout exposing only its LinearLayout root; bind looks up no
 * children, so the cast is its only failure point.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class AirportListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private AirportListLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AirportListLayoutBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the root is never attached.
    return inflate(inflater, null, false);
  }

  public static AirportListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.airport_list_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AirportListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      return new AirportListLayoutBinding((LinearLayout) rootView);
    }
  }
}
