/*
 * Binds a footprint layout whose root is a LinearLayoutCompat with one required text child. bind
 * finds that child by the resource id text and exposes it as tvToolTip. inflate only inflates the
 * layout and then calls bind.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MapFootprintPoint4Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the child whose resource id is text; the field name and the id differ, so searches in
   * the layout XML must use text.
   */
  @NonNull
  public final AppCompatTextView tvToolTip;

  public MapFootprintPoint4Binding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvToolTip) {
    this.rootView = rootView;
    this.tvToolTip = tvToolTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFootprintPoint4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFootprintPoint4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_footprint_point4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFootprintPoint4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Any error raised by this lookup names the id text, not tvToolTip.
      id = R.id.text;
      AppCompatTextView tvToolTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTip == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayoutCompat; otherwise the cast throws
      // ClassCastException.
      return new MapFootprintPoint4Binding((LinearLayoutCompat) rootView, tvToolTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
