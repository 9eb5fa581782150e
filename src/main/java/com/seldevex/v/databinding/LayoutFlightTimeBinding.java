/*
 * Holds the departure and arrival time text views of a LinearLayout row. bind looks up the
 * departure view first, then the arrival view, and throws a NullPointerException naming whichever
 * ID is absent first.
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

public final class LayoutFlightTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvDepartureTime;

  public final AppCompatTextView tvArrivalTime;

  private LayoutFlightTimeBinding(LinearLayout rootView, AppCompatTextView tvDepartureTime, AppCompatTextView tvArrivalTime) {
    this.rootView = rootView;
    this.tvDepartureTime = tvDepartureTime;
    this.tvArrivalTime = tvArrivalTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With both IDs absent, only tvDepartureTime appears in the message, since the labeled break
   * leaves at the first failure.
   */
  public static LayoutFlightTimeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDepartureTime;
      AppCompatTextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }
      id = R.id.tvArrivalTime;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }
      // Both views are non-null here; the root cast fails with ClassCastException if rootView is
      // not a LinearLayout.
      return new LayoutFlightTimeBinding((LinearLayout) rootView, tvDepartureTime, tvArrivalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
