/*
 * Inflates or binds a menu layout whose root is a LinearLayout. No children are referenced, so
 * getRoot is the only access to its views.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class MapMarkerMenuViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private MapMarkerMenuViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapMarkerMenuViewBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with no attachment, which leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  public static MapMarkerMenuViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens afterwards and
    // only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.map_marker_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapMarkerMenuViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Nothing is looked up, so bind cannot report a missing child. Only a ClassCastException for
      // a non-LinearLayout root is possible.
      return new MapMarkerMenuViewBinding((LinearLayout) rootView);
    }
  }
}
