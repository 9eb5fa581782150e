/*
 * Holds a day-count text and a content text inside a FrameLayout root, built through the public
 * constructor from views the caller supplies, with no lookup or null check.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class ItemTripTipsSummaryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView daysText;

  public final AppCompatTextView contentText;

  public ItemTripTipsSummaryBinding(FrameLayout rootView, AppCompatTextView daysText, AppCompatTextView contentText) {
    this.rootView = rootView;
    this.daysText = daysText;
    this.contentText = contentText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
