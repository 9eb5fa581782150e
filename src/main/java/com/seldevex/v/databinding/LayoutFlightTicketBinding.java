/*
 * Composes a ticket binding from two nested bindings and one text view. bind finds each included
 * container by ID and hands it to the nested class's own bind. The airports binding and the time
 * group binding therefore check their own children before this class looks for planeTset.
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

public final class LayoutFlightTicketBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutFlightAirportsBinding airMor;

  public final LayoutFlightTimeGroupBinding flightTimeGroup;

  public final AppCompatTextView planeTset;

  private LayoutFlightTicketBinding(LinearLayout rootView, LayoutFlightAirportsBinding airMor, LayoutFlightTimeGroupBinding flightTimeGroup, AppCompatTextView planeTset) {
    this.rootView = rootView;
    this.airMor = airMor;
    this.flightTimeGroup = flightTimeGroup;
    this.planeTset = planeTset;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFlightTicketBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.airMor;
      View airMorView = ViewBindings.findChildViewById(rootView, id);
      if (airMorView == null) {
        break missingId;
      }
      // A nested bind that fails throws its own NullPointerException naming the inner ID, so the
      // error may refer to a view inside the included layout rather than one checked here.
      LayoutFlightAirportsBinding airMor = LayoutFlightAirportsBinding.bind(airMorView);
      id = R.id.flightTimeGroup;
      View flightTimeGroupView = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeGroupView == null) {
        break missingId;
      }
      LayoutFlightTimeGroupBinding flightTimeGroup = LayoutFlightTimeGroupBinding.bind(flightTimeGroupView);
      id = R.id.planeTset;
      // planeTset is checked last, after both nested bindings were built; they are simply
      // discarded if it is missing.
      AppCompatTextView planeTset = ViewBindings.findChildViewById(rootView, id);
      if (planeTset == null) {
        break missingId;
      }
      return new LayoutFlightTicketBinding((LinearLayout) rootView, airMor, flightTimeGroup, planeTset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
