/*
 * Holds the five texts of one train row in the second list style: departure time and station,
 * arrival time, row index and train number, under a constraint layout root. The constructor only
 * stores what it is given, and getRoot returns the root.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class TrainListItemView2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvDepartTime;

  public final AppCompatTextView tvIndex;

  public final AppCompatTextView tvDepartStation;

  public final AppCompatTextView tvArrivalTime;

  public final AppCompatTextView tvTrainNum;

  public TrainListItemView2Binding(ConstraintLayout rootView, AppCompatTextView tvDepartTime, AppCompatTextView tvIndex, AppCompatTextView tvDepartStation, AppCompatTextView tvArrivalTime, AppCompatTextView tvTrainNum) {
    this.rootView = rootView;
    this.tvDepartTime = tvDepartTime;
    this.tvIndex = tvIndex;
    this.tvDepartStation = tvDepartStation;
    this.tvArrivalTime = tvArrivalTime;
    this.tvTrainNum = tvTrainNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
