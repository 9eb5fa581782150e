/*
 * View binding for item_city_chart exposing only its LinearLayout root; bind looks up no children,
 * so the cast is its only failure point.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ItemCityChartBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private ItemCityChartBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCityChartBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the root is never attached.
    return inflate(inflater, null, false);
  }

  public static ItemCityChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_chart, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCityChartBinding bind(View rootView) {
    int id;
    missingId: {
      return new ItemCityChartBinding((LinearLayout) rootView);
    }
  }
}
