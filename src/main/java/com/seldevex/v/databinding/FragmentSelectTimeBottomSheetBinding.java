/*
 * Holds typed references to the views of the fragment_select_time_bottom_sheet layout: a date-time
 * picker, start and end time buttons with their tab views, two time labels and a confirm button.
 * Callers either inflate the layout with inflate, which ends in bind, or pass an already inflated
 * root straight to bind. bind resolves every view by id before building the instance, so any
 * binding that exists holds eight non-null view references. If an id is absent, bind throws
 * instead of returning a binding.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.loper7.date_time_picker.DateTimePicker;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class FragmentSelectTimeBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding contract expects.
   */
  private final LinearLayout rootView;

  public final MaterialButton confirmButton;

  public final DateTimePicker dateTimePicker;

  public final MaterialButton endTimeButton;

  public final View endTimeTab;

  public final MaterialButton startTimeButton;

  public final View startTimeTab;

  public final AppCompatTextView tvArrivalTime;

  public final AppCompatTextView tvStartTime;

  /**
   * Private, so an instance can only come from bind, after each view has been found.
   */
  private FragmentSelectTimeBottomSheetBinding(LinearLayout rootView, MaterialButton confirmButton, DateTimePicker dateTimePicker, MaterialButton endTimeButton, View endTimeTab, MaterialButton startTimeButton, View startTimeTab, AppCompatTextView tvArrivalTime, AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dateTimePicker = dateTimePicker;
    this.endTimeButton = endTimeButton;
    this.endTimeTab = endTimeTab;
    this.startTimeButton = startTimeButton;
    this.startTimeTab = startTimeTab;
    this.tvArrivalTime = tvArrivalTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root gets
   * none until a caller attaches it.
   */
  public static FragmentSelectTimeBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectTimeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. Attaching is then done by hand, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_select_time_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelectTimeBottomSheetBinding bind(View rootView) {
    // Holds the id being looked up. A failed lookup leaves the labelled block with id still set to
    // that view's id, and the error message below is built from it.
    int id;
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.dateTimePicker;
      DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }
      id = R.id.endTimeButton;
      MaterialButton endTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (endTimeButton == null) {
        break missingId;
      }
      id = R.id.endTimeTab;
      View endTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTab == null) {
        break missingId;
      }
      id = R.id.startTimeButton;
      MaterialButton startTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimeButton == null) {
        break missingId;
      }
      id = R.id.startTimeTab;
      View startTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTab == null) {
        break missingId;
      }
      id = R.id.tvArrivalTime;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }
      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a LinearLayout; any other type fails
      // here with ClassCastException.
      return new FragmentSelectTimeBottomSheetBinding((LinearLayout) rootView, confirmButton, dateTimePicker, endTimeButton, endTimeTab, startTimeButton, startTimeTab, tvArrivalTime, tvStartTime);
    }
    // getResourceName expands the id to its package:type/entry name. Lookups run in field order,
    // so if dateTimePicker and every later view are absent, only dateTimePicker is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
