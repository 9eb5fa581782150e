package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class ActivityRoadBookMapviewLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnEnableHideTitle;

  public final MaterialButton btnOptRoute;

  public final AppCompatTextView inputKeyword;

  public final AppMapView mapView;

  private ActivityRoadBookMapviewLayoutBinding(LinearLayout rootView, MaterialButton btnEnableHideTitle, MaterialButton btnOptRoute, AppCompatTextView inputKeyword, AppMapView mapView) {
    this.rootView = rootView;
    this.btnEnableHideTitle = btnEnableHideTitle;
    this.btnOptRoute = btnOptRoute;
    this.inputKeyword = inputKeyword;
    this.mapView = mapView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRoadBookMapviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRoadBookMapviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_road_book_mapview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRoadBookMapviewLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnEnableHideTitle;
      MaterialButton btnEnableHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableHideTitle == null) {
        break missingId;
      }
      id = R.id.btnOptRoute;
      MaterialButton btnOptRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnOptRoute == null) {
        break missingId;
      }
      id = R.id.inputKeyword;
      AppCompatTextView inputKeyword = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyword == null) {
        break missingId;
      }
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      return new ActivityRoadBookMapviewLayoutBinding((LinearLayout) rootView, btnEnableHideTitle, btnOptRoute, inputKeyword, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
