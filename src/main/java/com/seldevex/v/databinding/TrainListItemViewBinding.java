/*
 * Holds the five texts of one train row: start and end place, start and end time and the duration,
 * under a constraint layout root. The constructor only stores the views it is given, so they must
 * come from an inflated row. getRoot returns the root.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class TrainListItemViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvEndPlace;

  public final AppCompatTextView tvEndTime;

  public final AppCompatTextView tvStartPlace;

  public final AppCompatTextView tvStartTime;

  public TrainListItemViewBinding(ConstraintLayout rootView, AppCompatTextView tvDuration, AppCompatTextView tvEndPlace, AppCompatTextView tvEndTime, AppCompatTextView tvStartPlace, AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvEndPlace = tvEndPlace;
    this.tvEndTime = tvEndTime;
    this.tvStartPlace = tvStartPlace;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
