/*
 * Wraps a LinearLayout route layout and its single departure-airport text view. bind finds that
 * one child by ID and returns the binding, or throws a NullPointerException carrying the ID's
 * resource name when it is absent.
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

public final class LayoutFlightRouteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvDepartureAirport;

  private LayoutFlightRouteBinding(LinearLayout rootView, AppCompatTextView tvDepartureAirport) {
    this.rootView = rootView;
    this.tvDepartureAirport = tvDepartureAirport;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFlightRouteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDepartureAirport;
      AppCompatTextView tvDepartureAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureAirport == null) {
        break missingId;
      }
      // The cast to LinearLayout is unconditional, so a root of another ViewGroup type fails with
      // ClassCastException even though the child was found.
      return new LayoutFlightRouteBinding((LinearLayout) rootView, tvDepartureAirport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
