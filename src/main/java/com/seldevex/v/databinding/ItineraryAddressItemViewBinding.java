/*
 * Binds an itinerary address row: an address text, an address-by-location text, a location view, a
 * price text and a TimelineView. bind resolves the five children in that order from an inflated
 * root and builds the instance only when all are found. Otherwise it throws a NullPointerException
 * with the resource name of the first missing one.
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

public final class ItineraryAddressItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView address;

  public final AppCompatTextView addressByLocation;

  /**
   * Plain View, so the layout may use any widget under the location ID.
   */
  public final View location;

  public final AppCompatTextView price;

  /**
   * Written with its full package name, as it is not imported.
   */
  public final com.seldevex.android.base.views.TimelineView timelineView;

  private ItineraryAddressItemViewBinding(LinearLayout rootView, AppCompatTextView address, AppCompatTextView addressByLocation, View location, AppCompatTextView price, com.seldevex.android.base.views.TimelineView timelineView) {
    this.rootView = rootView;
    this.address = address;
    this.addressByLocation = addressByLocation;
    this.location = location;
    this.price = price;
    this.timelineView = timelineView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItineraryAddressItemViewBinding bind(View rootView) {
    int id;
    // A break from any check skips the constructor call and lands on the shared error path with id
    // set to the failed lookup, e.g. <package>:id/price when the first three were found.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      id = R.id.addressByLocation;
      AppCompatTextView addressByLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressByLocation == null) {
        break missingId;
      }
      id = R.id.location;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.timelineView;
      com.seldevex.android.base.views.TimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }
      return new ItineraryAddressItemViewBinding((LinearLayout) rootView, address, addressByLocation, location, price, timelineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
