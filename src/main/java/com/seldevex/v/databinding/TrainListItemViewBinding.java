package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class TrainListItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvEndPlace;

  public final AppCompatTextView tvEndTime;

  public final AppCompatTextView tvStartPlace;

  public final AppCompatTextView tvStartTime;

  private TrainListItemViewBinding(LinearLayout rootView, AppCompatTextView tvDuration, AppCompatTextView tvEndPlace, AppCompatTextView tvEndTime, AppCompatTextView tvStartPlace, AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvEndPlace = tvEndPlace;
    this.tvEndTime = tvEndTime;
    this.tvStartPlace = tvStartPlace;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainListItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tvEndPlace;
      AppCompatTextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }
      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }
      id = R.id.tvStartPlace;
      AppCompatTextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }
      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }
      return new TrainListItemViewBinding((LinearLayout) rootView, tvDuration, tvEndPlace, tvEndTime, tvStartPlace, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
