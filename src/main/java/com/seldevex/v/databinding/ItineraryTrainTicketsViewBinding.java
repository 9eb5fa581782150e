/*
 * Binds a train ticket card with seven text views: arr, date, departure, duration, trainDeparture,
 * trainDestination and trainNO. bind takes an inflated root, resolves the children in that order
 * and creates the instance only when every one is present. Otherwise a NullPointerException names
 * the first missing ID.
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

public final class ItineraryTrainTicketsViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Shares the arr ID with the flight ticket card, but each binding searches only its own root, so
   * the IDs do not clash.
   */
  public final AppCompatTextView arr;

  public final AppCompatTextView date;

  public final AppCompatTextView departure;

  public final AppCompatTextView duration;

  public final AppCompatTextView trainDeparture;

  public final AppCompatTextView trainDestination;

  public final AppCompatTextView trainNO;

  /**
   * Parameters follow bind's lookup order, and swapping two same-typed arguments would compile and
   * bind the wrong views.
   */
  private ItineraryTrainTicketsViewBinding(LinearLayout rootView, AppCompatTextView arr, AppCompatTextView date, AppCompatTextView departure, AppCompatTextView duration, AppCompatTextView trainDeparture, AppCompatTextView trainDestination, AppCompatTextView trainNO) {
    this.rootView = rootView;
    this.arr = arr;
    this.date = date;
    this.departure = departure;
    this.duration = duration;
    this.trainDeparture = trainDeparture;
    this.trainDestination = trainDestination;
    this.trainNO = trainNO;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItineraryTrainTicketsViewBinding bind(View rootView) {
    int id;
    // All seven checks break to one error path, e.g. if trainDeparture is missing, id is
    // R.id.trainDeparture and the message ends with <package>:id/trainDeparture.
    missingId: {
      id = R.id.arr;
      AppCompatTextView arr = ViewBindings.findChildViewById(rootView, id);
      if (arr == null) {
        break missingId;
      }
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.departure;
      AppCompatTextView departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }
      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.trainDeparture;
      AppCompatTextView trainDeparture = ViewBindings.findChildViewById(rootView, id);
      if (trainDeparture == null) {
        break missingId;
      }
      id = R.id.trainDestination;
      AppCompatTextView trainDestination = ViewBindings.findChildViewById(rootView, id);
      if (trainDestination == null) {
        break missingId;
      }
      id = R.id.trainNO;
      AppCompatTextView trainNO = ViewBindings.findChildViewById(rootView, id);
      if (trainNO == null) {
        break missingId;
      }
      // Reached only after all seven lookups, and the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItineraryTrainTicketsViewBinding((LinearLayout) rootView, arr, date, departure, duration, trainDeparture, trainDestination, trainNO);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
