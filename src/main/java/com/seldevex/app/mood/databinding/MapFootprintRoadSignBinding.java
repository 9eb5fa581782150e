/*
 * Binds a ConstraintLayout-rooted road-sign layout with two required text views. bind resolves
 * them by the ids primaryText and day_56e and stores them under the field names tvToolRoadKm and
 * tvToolRoadWidth, so field names and layout ids do not match. inflate only inflates the layout
 * and delegates to bind.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MapFootprintRoadSignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child whose id is primaryText.
   */
  @NonNull
  public final AppCompatTextView tvToolRoadKm;

  /**
   * Filled from the child whose id is day_56e.
   */
  @NonNull
  public final AppCompatTextView tvToolRoadWidth;

  /**
   * Both text arguments have the same type, so swapping tvToolRoadKm and tvToolRoadWidth in a
   * direct call still compiles.
   */
  public MapFootprintRoadSignBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvToolRoadKm, @NonNull AppCompatTextView tvToolRoadWidth) {
    this.rootView = rootView;
    this.tvToolRoadKm = tvToolRoadKm;
    this.tvToolRoadWidth = tvToolRoadWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFootprintRoadSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFootprintRoadSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_footprint_road_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFootprintRoadSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // primaryText is looked up first; if it is absent, the exception names primaryText even when
      // day_56e is also missing.
      id = R.id.primaryText;
      AppCompatTextView tvToolRoadKm = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRoadKm == null) {
        break missingId;
      }

      id = R.id.day_56e;
      AppCompatTextView tvToolRoadWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRoadWidth == null) {
        break missingId;
      }

      // The constructor receives the root, then the primaryText view, then the day_56e view.
      return new MapFootprintRoadSignBinding((ConstraintLayout) rootView, tvToolRoadKm, tvToolRoadWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
