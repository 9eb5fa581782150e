/*
 * Binds an inflated LinearLayout-rooted layout to its single etName edit field; bind either
 * returns the binding or throws NullPointerException naming the absent id.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class LayoutTravelDestEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText etName;

  private LayoutTravelDestEditBinding(LinearLayout rootView, AppCompatEditText etName) {
    this.rootView = rootView;
    this.etName = etName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTravelDestEditBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      // The cast runs only after the child has been found, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view error.
      return new LayoutTravelDestEditBinding((LinearLayout) rootView, etName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
