/*
 * Binds a LinearLayout flight edit form: three read-only text views for the airports and date, and
 * three editable inputs for the flight number and times. bind checks the six IDs in declaration
 * order and either builds the binding or throws a NullPointerException naming the first absent
 * one, so a caller never receives a partly filled binding.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class LayoutFlightEditFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView startAirportText;

  public final AppCompatTextView endAirportText;

  public final AppCompatEditText flightNumberInput;

  public final AppCompatTextView departDateText;

  public final AppCompatEditText departTimeInput;

  public final AppCompatEditText arriveTimeInput;

  private LayoutFlightEditFormBinding(LinearLayout rootView, AppCompatTextView startAirportText, AppCompatTextView endAirportText, AppCompatEditText flightNumberInput, AppCompatTextView departDateText, AppCompatEditText departTimeInput, AppCompatEditText arriveTimeInput) {
    this.rootView = rootView;
    this.startAirportText = startAirportText;
    this.endAirportText = endAirportText;
    this.flightNumberInput = flightNumberInput;
    this.departDateText = departDateText;
    this.departTimeInput = departTimeInput;
    this.arriveTimeInput = arriveTimeInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order matters only for the error: if both departDateText and departTimeInput are
   * absent, the message names departDateText because it is checked first.
   */
  public static LayoutFlightEditFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.startAirportText;
      AppCompatTextView startAirportText = ViewBindings.findChildViewById(rootView, id);
      if (startAirportText == null) {
        break missingId;
      }
      id = R.id.endAirportText;
      AppCompatTextView endAirportText = ViewBindings.findChildViewById(rootView, id);
      if (endAirportText == null) {
        break missingId;
      }
      id = R.id.flightNumberInput;
      // Text views and edit texts are told apart only by the declared field type. The unchecked
      // generic cast on assignment fails with ClassCastException if the layout swaps them.
      AppCompatEditText flightNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberInput == null) {
        break missingId;
      }
      id = R.id.departDateText;
      AppCompatTextView departDateText = ViewBindings.findChildViewById(rootView, id);
      if (departDateText == null) {
        break missingId;
      }
      id = R.id.departTimeInput;
      AppCompatEditText departTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (departTimeInput == null) {
        break missingId;
      }
      id = R.id.arriveTimeInput;
      AppCompatEditText arriveTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (arriveTimeInput == null) {
        break missingId;
      }
      // Reaching this line means all six lookups returned non-null, so every public field of the
      // result is non-null.
      return new LayoutFlightEditFormBinding((LinearLayout) rootView, startAirportText, endAirportText, flightNumberInput, departDateText, departTimeInput, arriveTimeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a mismatch between layout and binding fails at
    // bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
