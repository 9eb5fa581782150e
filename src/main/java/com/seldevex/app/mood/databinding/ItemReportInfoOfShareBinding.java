/*
 * Binds the five text views of a report layout beneath a LinearLayoutCompat root. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order and stops at the first
 * one that is missing. The one-argument overload inflates with no parent, so the root gets no
 * layout parameters from a container.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class ItemReportInfoOfShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMileage;

  @NonNull
  public final AppCompatTextView tvStayTime;

  @NonNull
  public final AppCompatTextView tvFootprints;

  @NonNull
  public final AppCompatTextView tvMemories;

  public ItemReportInfoOfShareBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvMileage, @NonNull AppCompatTextView tvStayTime, @NonNull AppCompatTextView tvFootprints, @NonNull AppCompatTextView tvMemories) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMileage = tvMileage;
    this.tvStayTime = tvStayTime;
    this.tvFootprints = tvFootprints;
    this.tvMemories = tvMemories;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportInfoOfShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportInfoOfShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so a true attachToParent with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_report_info_of_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportInfoOfShareBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up, so after a break it names exactly
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; reaching the block's end is
    // impossible, because success returns from inside it.
    missingId: {
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      AppCompatTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvStayTime;
      AppCompatTextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      id = R.id.tvFootprints;
      AppCompatTextView tvFootprints = ViewBindings.findChildViewById(rootView, id);
      if (tvFootprints == null) {
        break missingId;
      }

      id = R.id.tvMemories;
      AppCompatTextView tvMemories = ViewBindings.findChildViewById(rootView, id);
      if (tvMemories == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a LinearLayoutCompat throws a
      // ClassCastException here.
      return new ItemReportInfoOfShareBinding((LinearLayoutCompat) rootView, tvDate, tvMileage, tvStayTime, tvFootprints, tvMemories);
    }
    // Example: if tvDate and tvMileage resolve but tvStayTime does not, id is R.id.tvStayTime and
    // the message gives its full resource name; tvFootprints and tvMemories are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
