package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class FragmentCreateEdtiTripTipsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText etSearch;

  public final AppMapView mapView;

  public final RecyclerView rvTips;

  private FragmentCreateEdtiTripTipsLayoutBinding(LinearLayout rootView, AppCompatEditText etSearch, AppMapView mapView, RecyclerView rvTips) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mapView = mapView;
    this.rvTips = rvTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateEdtiTripTipsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateEdtiTripTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_edti_trip_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateEdtiTripTipsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.rvTips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }
      return new FragmentCreateEdtiTripTipsLayoutBinding((LinearLayout) rootView, etSearch, mapView, rvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
