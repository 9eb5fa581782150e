/*
 * Binds a trip tips child item that shows a map. bind searches an inflated root for the day text,
 * map container, map view and name text, in that order, and builds the binding only when all four
 * exist. getRoot then returns the root linear layout.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.seldevex.android.base.views.MapContainer;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class TriptipsChildItemMapviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView dayText;

  public final MapContainer mapContainer;

  public final AppMapView mapView;

  public final AppCompatTextView nameText;

  private TriptipsChildItemMapviewBinding(LinearLayout rootView, AppCompatTextView dayText, MapContainer mapContainer, AppMapView mapView, AppCompatTextView nameText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.nameText = nameText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TriptipsChildItemMapviewBinding bind(View rootView) {
    int id;
    // Setting id before each search means a break leaves it naming the first missing view. For
    // example, if the map container is absent, id holds R.id.mapContainer and the map view is
    // never searched.
    missingId: {
      id = R.id.dayText;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }
      id = R.id.mapContainer;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // The cast expects the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here, after all four views were found.
      return new TriptipsChildItemMapviewBinding((LinearLayout) rootView, dayText, mapContainer, mapView, nameText);
    }
    // A missing view is reported by its resource name in a NullPointerException, never as a null
    // field of the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
