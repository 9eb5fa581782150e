/*
 * Holds the views of a hot-city card: a selection icon, a gradient image and the city name, inside
 * a MaterialCardView root. It has no bind or inflate method, so the caller finds the views and
 * passes them to the public constructor.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.seldevex.android.base.views.image.AndroidGradientImageView;
import com.seldevex.v.R;

public final class ItemHotCityLayoutBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final AppCompatImageView selectedIcon;

  public final AndroidGradientImageView cityImage;

  public final AppCompatTextView cityName;

  /**
   * Nothing here checks for null, so every argument is stored as given.
   */
  public ItemHotCityLayoutBinding(MaterialCardView rootView, AppCompatImageView selectedIcon, AndroidGradientImageView cityImage, AppCompatTextView cityName) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.cityImage = cityImage;
    this.cityName = cityName;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

}
