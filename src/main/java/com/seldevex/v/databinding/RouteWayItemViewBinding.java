/*
 * Binds a row that is a single AppCompatTextView, which serves as both the root and the
 * description text.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RouteWayItemViewBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView descriptionText;

  public RouteWayItemViewBinding(AppCompatTextView rootView,
      AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RouteWayItemViewBinding bind(View view) {
    AppCompatTextView rootView = (AppCompatTextView) view;
    // The same view is cast twice, so descriptionText and rootView are one object. A root of any
    // other type throws ClassCastException.
    AppCompatTextView descriptionText = (AppCompatTextView) view;
    return new RouteWayItemViewBinding(rootView, descriptionText);
  }
}
