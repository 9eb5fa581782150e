/*
 * Holds the views of the fragment_common_select_time_bottom_sheet layout: a LinearLayoutCompat
 * root with a title, cancel and confirm buttons, a time text and a DateTimePicker. Both inflate
 * methods funnel into bind, which checks each required child in a fixed order. A returned binding
 * therefore has all five children.
 */
package com.seldevex.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.loper7.date_time_picker.DateTimePicker;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.android.base.R;

public final class FragmentCommonSelectTimeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final DateTimePicker dateTimePicker;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees they are present.
   */
  public FragmentCommonSelectTimeBottomSheetBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView title, @NonNull MaterialButton cancel, @NonNull MaterialButton confirm, @NonNull AppCompatTextView tvTime, @NonNull DateTimePicker dateTimePicker) {
    this.rootView = rootView;
    this.title = title;
    this.cancel = cancel;
    this.confirm = confirm;
    this.tvTime = tvTime;
    this.dateTimePicker = dateTimePicker;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSelectTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSelectTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to the parent afterwards
    // instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_select_time_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSelectTimeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, cancel, confirm, tvTime, dateTimePicker. When several are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.dateTimePicker;
      DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat; a root of any other type throws ClassCastException.
      return new FragmentCommonSelectTimeBottomSheetBinding((LinearLayoutCompat) rootView, title, cancel, confirm, tvTime, dateTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name of the id that was missing, and that
    // name ends the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
