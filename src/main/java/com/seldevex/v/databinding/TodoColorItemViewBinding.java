package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.seldevex.v.R;

public final class TodoColorItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCheckBox checkBox;

  public final View colorView;

  private TodoColorItemViewBinding(LinearLayout rootView, MaterialCheckBox checkBox, View colorView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.colorView = colorView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TodoColorItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }
      return new TodoColorItemViewBinding((LinearLayout) rootView, checkBox, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
