/*
 * Holds the header views of a trip-details screen under a ConstraintLayout: a cover image and text
 * views for title, scenic-spot count, date, days, people and budget. There is no bind, so the
 * caller builds it through the public constructor with views it has already found.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldevex.v.R;

public final class ItemTripDetailsHeaderLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivCover;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvScenicCount;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvDays;

  public final AppCompatTextView tvPeople;

  public final AppCompatTextView tvBudget;

  /**
   * Arguments are taken in field order with the root first, under the parameter name layout, and
   * none is checked for null.
   */
  public ItemTripDetailsHeaderLayoutBinding(ConstraintLayout layout, ShapeableImageView ivCover, AppCompatTextView tvTitle, AppCompatTextView tvScenicCount, AppCompatTextView tvDate, AppCompatTextView tvDays, AppCompatTextView tvPeople, AppCompatTextView tvBudget) {
    this.rootView = layout;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvScenicCount = tvScenicCount;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvPeople = tvPeople;
    this.tvBudget = tvBudget;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
