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

public final class ItemHotCityLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView cityImage;

  public final AppCompatTextView cityName;

  public final AppCompatImageView selectedIcon;

  private ItemHotCityLayoutBinding(LinearLayout rootView, AppCompatImageView cityImage, AppCompatTextView cityName, AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.cityImage = cityImage;
    this.cityName = cityName;
    this.selectedIcon = selectedIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHotCityLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cityImage;
      AppCompatImageView cityImage = ViewBindings.findChildViewById(rootView, id);
      if (cityImage == null) {
        break missingId;
      }
      id = R.id.cityName;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }
      id = R.id.selectedIcon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }
      return new ItemHotCityLayoutBinding((LinearLayout) rootView, cityImage, cityName, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
