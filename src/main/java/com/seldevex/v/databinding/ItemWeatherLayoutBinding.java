package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ItemWeatherLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivWeatherIcon;

  public final AppCompatTextView tvCity;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvTemperature;

  private ItemWeatherLayoutBinding(LinearLayout rootView, AppCompatImageView ivWeatherIcon, AppCompatTextView tvCity, AppCompatTextView tvDate, AppCompatTextView tvTemperature) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWeatherLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivWeatherIcon;
      AppCompatImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }
      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvTemperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }
      return new ItemWeatherLayoutBinding((LinearLayout) rootView, ivWeatherIcon, tvCity, tvDate, tvTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
