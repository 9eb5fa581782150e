/*
 * Binds a flight ticket card with eight text views: departure and arrival names with their codes,
 * date, time, duration and flight number. bind takes an inflated root and looks up each child by
 * ID in the order arr, arrCode, date, dep, depCode, duration, flightNo, time. It fails fast with a
 * NullPointerException naming the first missing ID, so only a complete set produces an instance.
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

public final class ItineraryFlightTicketsViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView arr;

  public final AppCompatTextView arrCode;

  public final AppCompatTextView date;

  public final AppCompatTextView dep;

  public final AppCompatTextView depCode;

  public final AppCompatTextView duration;

  public final AppCompatTextView flightNo;

  public final AppCompatTextView time;

  /**
   * Takes the views in the same order bind finds them, and every field is final, so the set cannot
   * change after construction.
   */
  private ItineraryFlightTicketsViewBinding(LinearLayout rootView, AppCompatTextView arr, AppCompatTextView arrCode, AppCompatTextView date, AppCompatTextView dep, AppCompatTextView depCode, AppCompatTextView duration, AppCompatTextView flightNo, AppCompatTextView time) {
    this.rootView = rootView;
    this.arr = arr;
    this.arrCode = arrCode;
    this.date = date;
    this.dep = dep;
    this.depCode = depCode;
    this.duration = duration;
    this.flightNo = flightNo;
    this.time = time;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItineraryFlightTicketsViewBinding bind(View rootView) {
    int id;
    // Eight lookups share one exit, e.g. if arr, arrCode and date exist but dep does not, id is
    // R.id.dep at the break and the message ends with <package>:id/dep.
    missingId: {
      id = R.id.arr;
      AppCompatTextView arr = ViewBindings.findChildViewById(rootView, id);
      if (arr == null) {
        break missingId;
      }
      id = R.id.arrCode;
      AppCompatTextView arrCode = ViewBindings.findChildViewById(rootView, id);
      if (arrCode == null) {
        break missingId;
      }
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.dep;
      AppCompatTextView dep = ViewBindings.findChildViewById(rootView, id);
      if (dep == null) {
        break missingId;
      }
      id = R.id.depCode;
      AppCompatTextView depCode = ViewBindings.findChildViewById(rootView, id);
      if (depCode == null) {
        break missingId;
      }
      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.flightNo;
      AppCompatTextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }
      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      // The root cast happens only after all eight lookups, and a root that is not a LinearLayout
      // throws ClassCastException.
      return new ItineraryFlightTicketsViewBinding((LinearLayout) rootView, arr, arrCode, date, dep, depCode, duration, flightNo, time);
    }
    // Every id reaching this line comes from R.id, so getResourceName can resolve it to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
