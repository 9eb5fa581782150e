package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class FragmentEditTravelDestLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FragmentTripPlanTrainRecordBinding contentLayout;

  public final View editLayout;

  public final View form;

  public final View header;

  public final AppMapView mapView;

  public final AppCompatTextView text;

  private FragmentEditTravelDestLayoutBinding(LinearLayout rootView, FragmentTripPlanTrainRecordBinding contentLayout, View editLayout, View form, View header, AppMapView mapView, AppCompatTextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editLayout = editLayout;
    this.form = form;
    this.header = header;
    this.mapView = mapView;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEditTravelDestLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }
      FragmentTripPlanTrainRecordBinding contentLayout = FragmentTripPlanTrainRecordBinding.bind(contentLayoutView);
      id = R.id.editLayout;
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }
      id = R.id.form;
      View form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      return new FragmentEditTravelDestLayoutBinding((LinearLayout) rootView, contentLayout, editLayout, form, header, mapView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
