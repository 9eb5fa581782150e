/*
 * Inflates or binds a LinearLayout marker whose one tracked child is a label text view. The label
 * must exist, or bind throws.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class MapMarkerLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvLabel;

  private MapMarkerLayoutBinding(LinearLayout rootView, AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapMarkerLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent the root is returned detached, for the caller to use or attach.
    return inflate(inflater, null, false);
  }

  public static MapMarkerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching it, so parent only supplies layout
    // params. The view is added afterwards when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.map_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapMarkerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The label is required. When findChildViewById returns null, the block is left and the
      // message names the tvLabel resource.
      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }
      // The root cast happens after the label check, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new MapMarkerLayoutBinding((LinearLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
