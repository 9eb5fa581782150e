/*
 * Binds an inflated LinearLayout-rooted layout to two text views and a submit button, each looked
 * up by id beneath the root. bind checks them in a fixed order and throws at the first one that is
 * absent, so a caller gets either a complete binding or none.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class LayoutTravelDestFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvAddress;

  public final AppCompatTextView tvPrice;

  public final MaterialButton btnSubmit;

  private LayoutTravelDestFormBinding(LinearLayout rootView, AppCompatTextView tvAddress, AppCompatTextView tvPrice, MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvPrice = tvPrice;
    this.btnSubmit = btnSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order is tvAddress, tvPrice, btnSubmit; if both tvPrice and btnSubmit were absent, the
   * message would name only tvPrice, because the break happens at the first failed lookup.
   */
  public static LayoutTravelDestFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // The constructor is positional and its two text views share a type, so swapping tvAddress
      // and tvPrice here would compile and silently mislabel them.
      return new LayoutTravelDestFormBinding((LinearLayout) rootView, tvAddress, tvPrice, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
