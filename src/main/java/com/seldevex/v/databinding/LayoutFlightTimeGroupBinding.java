/*
 * Binds a LinearLayout flight time group holding four text views and a custom
 * FlightTimeGraphicView. bind finds the five children by ID in field order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException with the first missing
 * ID's resource name. The ticket binding's bind also calls it for its included time group
 * container.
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

public final class LayoutFlightTimeGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView flightTimeView;

  public final AppCompatTextView flightTimeRedactedView;

  public final AppCompatTextView flightCardTime;

  public final AppCompatTextView transNum;

  /**
   * Declared with its fully qualified name rather than an import. The field type must match the
   * class the layout inflates under this ID.
   */
  public final com.seldevex.v.widget.FlightTimeGraphicView flightTimeGraphicView;

  private LayoutFlightTimeGroupBinding(LinearLayout rootView, AppCompatTextView flightTimeView, AppCompatTextView flightTimeRedactedView, AppCompatTextView flightCardTime, AppCompatTextView transNum, com.seldevex.v.widget.FlightTimeGraphicView flightTimeGraphicView) {
    this.rootView = rootView;
    this.flightTimeView = flightTimeView;
    this.flightTimeRedactedView = flightTimeRedactedView;
    this.flightCardTime = flightCardTime;
    this.transNum = transNum;
    this.flightTimeGraphicView = flightTimeGraphicView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFlightTimeGroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flightTimeView;
      AppCompatTextView flightTimeView = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeView == null) {
        break missingId;
      }
      id = R.id.flightTimeRedactedView;
      AppCompatTextView flightTimeRedactedView = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeRedactedView == null) {
        break missingId;
      }
      id = R.id.flightCardTime;
      AppCompatTextView flightCardTime = ViewBindings.findChildViewById(rootView, id);
      if (flightCardTime == null) {
        break missingId;
      }
      id = R.id.transNum;
      AppCompatTextView transNum = ViewBindings.findChildViewById(rootView, id);
      if (transNum == null) {
        break missingId;
      }
      id = R.id.flightTimeGraphicView;
      // The unchecked cast to FlightTimeGraphicView happens on this assignment, so a different
      // view class under the ID throws ClassCastException instead of reaching the null check.
      com.seldevex.v.widget.FlightTimeGraphicView flightTimeGraphicView = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeGraphicView == null) {
        break missingId;
      }
      return new LayoutFlightTimeGroupBinding((LinearLayout) rootView, flightTimeView, flightTimeRedactedView, flightCardTime, transNum, flightTimeGraphicView);
    }
    // Reached only after a failed lookup; getResourceName can itself throw
    // Resources.NotFoundException for an ID not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
