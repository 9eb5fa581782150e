package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class TriptipsChildItemPlaceViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText etInput;

  private TriptipsChildItemPlaceViewBinding(LinearLayout rootView, AppCompatEditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TriptipsChildItemPlaceViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      return new TriptipsChildItemPlaceViewBinding((LinearLayout) rootView, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
