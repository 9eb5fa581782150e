/*
 * Holds typed references to the views of the pick_date_and_day_of_bottom_view layout: a calendar,
 * two pairs of cancel and confirm buttons, and two text views, all under a LinearLayoutCompat
 * root. Callers either inflate the layout, which then calls bind, or pass an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order. It either builds the binding
 * with all seven child references or throws naming the first id it could not find, so every field
 * is non-null once an instance exists.
 */
package com.seldevex.app.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.haibin.calendarview.CalendarView;
import com.seldevex.app.component.R;

public final class PickDateAndDayOfBottomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView monthText;

  /**
   * Only stores the views it is given and checks nothing, so a caller that uses it instead of bind
   * must pass views from the same layout.
   */
  public PickDateAndDayOfBottomViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull CalendarView calendarView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView monthText) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDate = tvDate;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PickDateAndDayOfBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not applied, since there
    // is no container to build layout params from, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDateAndDayOfBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies matching layout params
    // here. Attaching happens on the next lines, which need a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pick_date_and_day_of_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickDateAndDayOfBottomViewBinding bind(@NonNull View rootView) {
    // Keeps the id being checked, so that after a break it still names the view that was missing.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the throw
    // below.
    missingId: {
      id = R.id.calendarView;
      // findChildViewById searches the children of the root, so only views inside the layout can
      // satisfy these lookups.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.monthText;
      AppCompatTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayoutCompat, otherwise it throws
      // ClassCastException.
      return new PickDateAndDayOfBottomViewBinding((LinearLayoutCompat) rootView, calendarView, cancelButton, confirmButton, btnCancel, btnConfirm, tvDate, monthText);
    }
    // getResourceName turns the numeric id into its full name, for example
    // <package>:id/calendarView when the calendar is missing, so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
