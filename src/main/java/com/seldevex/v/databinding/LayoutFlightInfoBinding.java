/*
 * Gives typed access to a flight info form rooted at a LinearLayout: five editable fields, three
 * text views for the date and times, and a RecyclerView. inflate creates the layout from
 * R.layout.layout_flight_info, optionally attaches it, then hands the root to bind. bind verifies
 * all nine child IDs and throws, naming the first missing one.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class LayoutFlightInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText startAddress;

  public final AppCompatEditText endAddress;

  public final AppCompatEditText flightNumber;

  public final AppCompatEditText boarding;

  public final AppCompatEditText price;

  public final AppCompatTextView date;

  public final AppCompatTextView startTime;

  public final AppCompatTextView endTime;

  public final RecyclerView recyclerView;

  private LayoutFlightInfoBinding(LinearLayout rootView, AppCompatEditText startAddress, AppCompatEditText endAddress, AppCompatEditText flightNumber, AppCompatEditText boarding, AppCompatEditText price, AppCompatTextView date, AppCompatTextView startTime, AppCompatTextView endTime, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.startAddress = startAddress;
    this.endAddress = endAddress;
    this.flightNumber = flightNumber;
    this.boarding = boarding;
    this.price = price;
    this.date = date;
    this.startTime = startTime;
    this.endTime = endTime;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike bind, this method creates the view tree itself; the returned binding's getRoot is the
   * inflated LinearLayout, not parent.
   */
  public static LayoutFlightInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params. It
    // also makes inflate return the new view rather than parent, which bind needs. parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_flight_info, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the incomplete view is already a
      // child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast at the end raises ClassCastException otherwise, and
   * only after all nine IDs have been found.
   */
  public static LayoutFlightInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.startAddress;
      AppCompatEditText startAddress = ViewBindings.findChildViewById(rootView, id);
      if (startAddress == null) {
        break missingId;
      }
      id = R.id.endAddress;
      AppCompatEditText endAddress = ViewBindings.findChildViewById(rootView, id);
      if (endAddress == null) {
        break missingId;
      }
      id = R.id.flightNumber;
      AppCompatEditText flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }
      id = R.id.boarding;
      AppCompatEditText boarding = ViewBindings.findChildViewById(rootView, id);
      if (boarding == null) {
        break missingId;
      }
      id = R.id.price;
      AppCompatEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.startTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }
      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      // The RecyclerView is only located here. No adapter or layout manager is set, so callers
      // configure it before any items can show.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new LayoutFlightInfoBinding((LinearLayout) rootView, startAddress, endAddress, flightNumber, boarding, price, date, startTime, endTime, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
