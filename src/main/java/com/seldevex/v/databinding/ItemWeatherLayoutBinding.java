/*
 * Holds a weather card's icon and its city, date and temperature text views under a
 * ConstraintLayout root. No lookup happens here: the caller passes already found views to the
 * public constructor, and getRoot returns the root it was given.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class ItemWeatherLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivWeatherIcon;

  public final AppCompatTextView tvCity;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvTemperature;

  /**
   * Takes the root first, then the fields in declared order.
   */
  public ItemWeatherLayoutBinding(ConstraintLayout rootView, AppCompatImageView ivWeatherIcon, AppCompatTextView tvCity, AppCompatTextView tvDate, AppCompatTextView tvTemperature) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
