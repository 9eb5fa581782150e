package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ItemTripTipsSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView contentText;

  public final AppCompatTextView daysText;

  private ItemTripTipsSummaryBinding(LinearLayout rootView, AppCompatTextView contentText, AppCompatTextView daysText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.daysText = daysText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTripTipsSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentText;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.daysText;
      AppCompatTextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }
      return new ItemTripTipsSummaryBinding((LinearLayout) rootView, contentText, daysText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
