/*
 * Binds a LinearLayoutCompat-rooted calendar screen holding a CalendarView and a WeekCalendarView
 * from the kizitonwose calendar library, plus a gotoToday button. bind requires all three
 * children, so both calendar views always exist in the binding together. Which of the two is shown
 * at a given moment is not decided here.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.seldevex.app.mood.R;

public final class MoodFragmentCalendarListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final WeekCalendarView weekCalendarView;

  @NonNull
  public final MaterialButton gotoToday;

  /**
   * Public constructor taking the root, then calendarView, weekCalendarView and gotoToday, in the
   * order bind resolves them.
   */
  public MoodFragmentCalendarListLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull CalendarView calendarView, @NonNull WeekCalendarView weekCalendarView, @NonNull MaterialButton gotoToday) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.weekCalendarView = weekCalendarView;
    this.gotoToday = gotoToday;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodFragmentCalendarListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodFragmentCalendarListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.mood_fragment_calendar_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodFragmentCalendarListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // calendarView is searched first, then weekCalendarView, then gotoToday. The first absent
      // one ends the search and its id is reported.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.weekCalendarView;
      WeekCalendarView weekCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendarView == null) {
        break missingId;
      }

      id = R.id.gotoToday;
      MaterialButton gotoToday = ViewBindings.findChildViewById(rootView, id);
      if (gotoToday == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root; any other root type throws ClassCastException.
      return new MoodFragmentCalendarListLayoutBinding((LinearLayoutCompat) rootView, calendarView, weekCalendarView, gotoToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
