/*
 * Holds a text view that is itself the root, plus a summaryText reference. Both are set only
 * through the public constructor, with no lookup or check.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemTripTipsSummaryTitleBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView summaryText;

  public ItemTripTipsSummaryTitleBinding(AppCompatTextView rootView,
      AppCompatTextView summaryText) {
    this.rootView = rootView;
    this.summaryText = summaryText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
