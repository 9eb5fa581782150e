package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class FragmentOtherCityLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView cityList;

  public final RecyclerView regionList;

  private FragmentOtherCityLayoutBinding(LinearLayout rootView, RecyclerView cityList, RecyclerView regionList) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.regionList = regionList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOtherCityLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }
      id = R.id.regionList;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }
      return new FragmentOtherCityLayoutBinding((LinearLayout) rootView, cityList, regionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
