/*
 * Binds an inflated LinearLayout-rooted layout to its dateTv text view; bind throws
 * NullPointerException when that child is absent.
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

public final class LayoutTravelDestHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView dateTv;

  private LayoutTravelDestHeaderBinding(LinearLayout rootView, AppCompatTextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTravelDestHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dateTv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      return new LayoutTravelDestHeaderBinding((LinearLayout) rootView, dateTv);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/dateTv, which
    // makes the exception message readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
