package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class TrainListItemView2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvArrivalTime;

  public final AppCompatTextView tvDepartStation;

  public final AppCompatTextView tvDepartTime;

  public final AppCompatTextView tvIndex;

  public final AppCompatTextView tvTrainNum;

  private TrainListItemView2Binding(LinearLayout rootView, AppCompatTextView tvArrivalTime, AppCompatTextView tvDepartStation, AppCompatTextView tvDepartTime, AppCompatTextView tvIndex, AppCompatTextView tvTrainNum) {
    this.rootView = rootView;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartStation = tvDepartStation;
    this.tvDepartTime = tvDepartTime;
    this.tvIndex = tvIndex;
    this.tvTrainNum = tvTrainNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainListItemView2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvArrivalTime;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }
      id = R.id.tvDepartStation;
      AppCompatTextView tvDepartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartStation == null) {
        break missingId;
      }
      id = R.id.tvDepartTime;
      AppCompatTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }
      id = R.id.tvIndex;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }
      id = R.id.tvTrainNum;
      AppCompatTextView tvTrainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNum == null) {
        break missingId;
      }
      return new TrainListItemView2Binding((LinearLayout) rootView, tvArrivalTime, tvDepartStation, tvDepartTime, tvIndex, tvTrainNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
