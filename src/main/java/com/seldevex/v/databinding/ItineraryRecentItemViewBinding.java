/*
 * Binds a recent-itinerary row holding an AppMapView, a RecyclerView of tips and a title text.
 * bind finds the three children in that order from an inflated root and throws a
 * NullPointerException naming the first missing one. The constructor also exposes the root under a
 * second field.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class ItineraryRecentItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppMapView mapView;

  public final RecyclerView tipsList;

  public final AppCompatTextView titleView;

  /** The row's root view, which takes the row's clicks. */
  public final LinearLayout itemRoot;

  private ItineraryRecentItemViewBinding(LinearLayout rootView, AppMapView mapView, RecyclerView tipsList, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tipsList = tipsList;
    this.titleView = titleView;
    // itemRoot is the same object as rootView, not a child found by ID, so it cannot be missing
    // and getRoot() and itemRoot return one view.
    this.itemRoot = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItineraryRecentItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.tipsList;
      RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Passing the cast root also sets itemRoot through the constructor.
      return new ItineraryRecentItemViewBinding((LinearLayout) rootView, mapView, tipsList, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
