package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class FragmentTripSelectCityLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView cityList;

  public final View closeView;

  public final View locationView;

  public final RecyclerView tripCityList;

  private FragmentTripSelectCityLayoutBinding(LinearLayout rootView, RecyclerView cityList, View closeView, View locationView, RecyclerView tripCityList) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.closeView = closeView;
    this.locationView = locationView;
    this.tripCityList = tripCityList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTripSelectCityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTripSelectCityLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trip_select_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTripSelectCityLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }
      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      id = R.id.locationView;
      View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }
      id = R.id.tripCityList;
      RecyclerView tripCityList = ViewBindings.findChildViewById(rootView, id);
      if (tripCityList == null) {
        break missingId;
      }
      return new FragmentTripSelectCityLayoutBinding((LinearLayout) rootView, cityList, closeView, locationView, tripCityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
