/*
 * Holds typed references to nine text views of a departure/arrival airports layout under a
 * LinearLayout root. bind is the single entry point: it looks up each view by ID in a fixed order,
 * stops at the first one missing, and throws a NullPointerException naming that ID's resource.
 * Otherwise it passes all nine into the private constructor. The fields are final and set only
 * once, so a binding stays tied to the view tree it was made from.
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

public final class LayoutFlightAirportsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView flightDepartureDate;

  public final AppCompatTextView departureShortName;

  public final AppCompatTextView departureConcreteTimes;

  public final AppCompatTextView departureFullName;

  public final AppCompatTextView departureTerminal;

  public final AppCompatTextView arrivalShortName;

  public final AppCompatTextView arrivalDepartureTimes;

  public final AppCompatTextView arrivalFullName;

  public final AppCompatTextView arrivalTerminal;

  private LayoutFlightAirportsBinding(LinearLayout rootView, AppCompatTextView flightDepartureDate, AppCompatTextView departureShortName, AppCompatTextView departureConcreteTimes, AppCompatTextView departureFullName, AppCompatTextView departureTerminal, AppCompatTextView arrivalShortName, AppCompatTextView arrivalDepartureTimes, AppCompatTextView arrivalFullName, AppCompatTextView arrivalTerminal) {
    this.rootView = rootView;
    this.flightDepartureDate = flightDepartureDate;
    this.departureShortName = departureShortName;
    this.departureConcreteTimes = departureConcreteTimes;
    this.departureFullName = departureFullName;
    this.departureTerminal = departureTerminal;
    this.arrivalShortName = arrivalShortName;
    this.arrivalDepartureTimes = arrivalDepartureTimes;
    this.arrivalFullName = arrivalFullName;
    this.arrivalTerminal = arrivalTerminal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout whose subtree holds every ID below. The cast
   * comes only after all lookups succeed, so a missing ID is reported before a wrong root type
   * would raise ClassCastException.
   */
  public static LayoutFlightAirportsBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id always holds
    // the ID of the view that failed.
    missingId: {
      id = R.id.flightDepartureDate;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this ID raises ClassCastException rather than giving a null result.
      AppCompatTextView flightDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDepartureDate == null) {
        break missingId;
      }
      id = R.id.departureShortName;
      AppCompatTextView departureShortName = ViewBindings.findChildViewById(rootView, id);
      if (departureShortName == null) {
        break missingId;
      }
      id = R.id.departureConcreteTimes;
      AppCompatTextView departureConcreteTimes = ViewBindings.findChildViewById(rootView, id);
      if (departureConcreteTimes == null) {
        break missingId;
      }
      id = R.id.departureFullName;
      AppCompatTextView departureFullName = ViewBindings.findChildViewById(rootView, id);
      if (departureFullName == null) {
        break missingId;
      }
      id = R.id.departureTerminal;
      AppCompatTextView departureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (departureTerminal == null) {
        break missingId;
      }
      id = R.id.arrivalShortName;
      AppCompatTextView arrivalShortName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalShortName == null) {
        break missingId;
      }
      id = R.id.arrivalDepartureTimes;
      AppCompatTextView arrivalDepartureTimes = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDepartureTimes == null) {
        break missingId;
      }
      id = R.id.arrivalFullName;
      AppCompatTextView arrivalFullName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalFullName == null) {
        break missingId;
      }
      id = R.id.arrivalTerminal;
      AppCompatTextView arrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTerminal == null) {
        break missingId;
      }
      return new LayoutFlightAirportsBinding((LinearLayout) rootView, flightDepartureDate, departureShortName, departureConcreteTimes, departureFullName, departureTerminal, arrivalShortName, arrivalDepartureTimes, arrivalFullName, arrivalTerminal);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message. It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
