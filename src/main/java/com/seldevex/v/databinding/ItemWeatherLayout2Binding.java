/*
 * Holds a weather entry's icon, time text and temperature text in a ConstraintLayout, set through
 * the public constructor with no lookup or null check.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class ItemWeatherLayout2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTemp;

  /**
   * Unlike the other bindings, the root comes last in the argument list, so callers pass the icon,
   * time and temperature first.
   */
  public ItemWeatherLayout2Binding(AppCompatImageView ivIcon, AppCompatTextView tvTime, AppCompatTextView tvTemp, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
    this.tvTemp = tvTemp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
