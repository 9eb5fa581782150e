/*
 * Binds one VIP package row with text views for name, description and original price. bind finds
 * the three children in the order tvDesc, tvName, tvOriginalPrice and builds the instance only
 * when all exist. Otherwise it throws a NullPointerException with the first missing resource name.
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

public final class ItemVipPackageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvOriginalPrice;

  private ItemVipPackageBinding(LinearLayout rootView, AppCompatTextView tvDesc, AppCompatTextView tvName, AppCompatTextView tvOriginalPrice) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVipPackageBinding bind(View rootView) {
    // Tracks the ID being resolved, e.g. with tvDesc present and tvName absent, the error reads
    // Missing required view with ID: <package>:id/tvName.
    int id;
    missingId: {
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvOriginalPrice;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }
      // The root must be a LinearLayout, and any other type throws ClassCastException after the
      // lookups pass.
      return new ItemVipPackageBinding((LinearLayout) rootView, tvDesc, tvName, tvOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
