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

  private ItineraryHotelItemViewBinding(LinearLayout rootView, AppCompatTextView addressText) {
    this.rootView = rootView;
    this.addressText = addressText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItineraryHotelItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addressText;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      return new ItineraryHotelItemViewBinding((LinearLayout) rootView, addressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
