/*
 * Binds one row of the trip plan widget list: the plan's name text and date text under a
 * LinearLayoutCompat root. inflate builds the row from its layout and passes the root to bind,
 * which finds both text views by id, checking nameText first, and throws a NullPointerException
 * naming whichever id is absent. The returned binding keeps the root and both views in final
 * fields for the caller to fill.
 */
package com.seldevex.app.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.R;

public final class TripPlanWidgetItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView dateText;

  public TripPlanWidgetItemViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TripPlanWidgetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripPlanWidgetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the row is attached below when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.trip_plan_widget_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripPlanWidgetItemViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves id pointing at that view for the error
    // message.
    int id;
    missingId: {
      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Only reached once both views were found; the root must be a LinearLayoutCompat or the cast
      // throws.
      return new TripPlanWidgetItemViewBinding((LinearLayoutCompat) rootView, nameText, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the full resource name, e.g. "com.seldevex.app:id/dateText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
