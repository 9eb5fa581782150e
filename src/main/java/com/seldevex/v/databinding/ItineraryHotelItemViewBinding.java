/*
 * Binds a hotel row of an itinerary with text views for hotel name, address and date. bind
 * resolves addressText, dateText and hotelName in that order from an inflated root and throws a
 * NullPointerException with the first missing resource name.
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

public final class ItineraryHotelItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView addressText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView hotelName;

  private ItineraryHotelItemViewBinding(LinearLayout rootView, AppCompatTextView addressText, AppCompatTextView dateText, AppCompatTextView hotelName) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.dateText = dateText;
    this.hotelName = hotelName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItineraryHotelItemViewBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it points at the view just searched
    // for, and a root lacking all three reports addressText.
    missingId: {
      id = R.id.addressText;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.hotelName;
      AppCompatTextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }
      // Reached only when all three views were found, and the root must be a LinearLayout or the
      // cast throws.
      return new ItineraryHotelItemViewBinding((LinearLayout) rootView, addressText, dateText, hotelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
