/*
 * Holds the weather block of a trip plan under a constraint layout root: an icon, the city,
 * climate and temperature texts, and an adapter-driven linear layout. The constructor only stores
 * the views passed to it, none are looked up here, and getRoot returns the root.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.seldevex.libs.adapter.adapterlayout.AdapterLinearLayout;
import com.seldevex.v.R;

public final class TripPlanWeatherLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  public final AdapterLinearLayout layout;

  public final AppCompatTextView tvCity;

  public final AppCompatTextView tvClima;

  public final AppCompatTextView tvTemp;

  public TripPlanWeatherLayoutBinding(ConstraintLayout rootView, AppCompatImageView ivIcon, AdapterLinearLayout layout, AppCompatTextView tvCity, AppCompatTextView tvClima, AppCompatTextView tvTemp) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.tvCity = tvCity;
    this.tvClima = tvClima;
    this.tvTemp = tvTemp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
