/*
 * Binds the fragment_select_time_period_page layout: a CalendarView from the haibin library, a
 * close image, a confirm button, a month label and start and end date labels. The class offers
 * only bind, so the caller inflates the layout and hands over the root. bind finds seven views by
 * id and stops with an exception at the first absent one. Otherwise it builds an instance whose
 * references are all non-null.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class FragmentSelectTimePeriodPageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final com.haibin.calendarview.CalendarView calendarView;

  public final AppCompatImageView closeImage;

  public final MaterialButton confirmButton;

  public final AppCompatTextView endDateText;

  public final AppCompatTextView monthText;

  public final AppCompatTextView startDateText;

  public final AppCompatTextView tvEndDate;

  /** The start date label, under the name the range listener uses. */
  public final AppCompatTextView tvStartDate;

  /**
   * Private, so bind is the only source of instances. It takes seven views but fills eight fields.
   */
  private FragmentSelectTimePeriodPageBinding(LinearLayout rootView, com.haibin.calendarview.CalendarView calendarView, AppCompatImageView closeImage, MaterialButton confirmButton, AppCompatTextView endDateText, AppCompatTextView monthText, AppCompatTextView startDateText, AppCompatTextView tvEndDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.endDateText = endDateText;
    this.monthText = monthText;
    this.startDateText = startDateText;
    this.tvEndDate = tvEndDate;
    // No id is looked up for this field. It is given the same object as startDateText, so text set
    // through either name appears on one label.
    this.tvStartDate = startDateText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectTimePeriodPageBinding bind(View rootView) {
    // Tracks the id of the lookup in progress, so a failure reports exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.calendarView;
      com.haibin.calendarview.CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.endDateText;
      AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }
      id = R.id.monthText;
      AppCompatTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }
      id = R.id.startDateText;
      AppCompatTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }
      id = R.id.tvEndDate;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSelectTimePeriodPageBinding((LinearLayout) rootView, calendarView, closeImage, confirmButton, endDateText, monthText, startDateText, tvEndDate);
    }
    // Because the checks run in order, the message names only the first absent view. For example,
    // if calendarView is present but closeImage is absent, it names closeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
