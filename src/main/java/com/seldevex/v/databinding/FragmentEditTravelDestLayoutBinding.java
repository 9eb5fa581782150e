/*
 * Binds a travel-destination editing screen whose parts are mostly included sub-layouts, each
 * wrapped in its own binding object. There is only a bind method, so the caller must inflate the
 * layout first. bind finds each included root by id and hands it to that sub-layout's own bind
 * before moving on, then adds the map view. It throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class FragmentEditTravelDestLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutTravelDestContentBinding contentLayout;

  public final LayoutTravelDestEditBinding editLayout;

  public final LayoutTravelDestFormBinding form;

  public final LayoutTravelDestHeaderBinding header;

  public final AppMapView mapView;

  public final LayoutTravelDestSheetBinding sheetContent;

  private FragmentEditTravelDestLayoutBinding(LinearLayout rootView, LayoutTravelDestContentBinding contentLayout, LayoutTravelDestEditBinding editLayout, LayoutTravelDestFormBinding form, LayoutTravelDestHeaderBinding header, AppMapView mapView, LayoutTravelDestSheetBinding sheetContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editLayout = editLayout;
    this.form = form;
    this.header = header;
    this.mapView = mapView;
    this.sheetContent = sheetContent;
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
      // The found view is passed to the included layout's own bind, so lookups inside that
      // sub-layout happen there, not in this method.
      LayoutTravelDestContentBinding contentLayout = LayoutTravelDestContentBinding.bind(contentLayoutView);
      id = R.id.editLayout;
      View editLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (editLayoutView == null) {
        break missingId;
      }
      LayoutTravelDestEditBinding editLayout = LayoutTravelDestEditBinding.bind(editLayoutView);
      id = R.id.form;
      View formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }
      LayoutTravelDestFormBinding form = LayoutTravelDestFormBinding.bind(formView);
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      LayoutTravelDestHeaderBinding header = LayoutTravelDestHeaderBinding.bind(headerView);
      // Unlike the other entries, the map is kept as the view itself rather than wrapped in a
      // binding.
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.sheetContent;
      View sheetContentView = ViewBindings.findChildViewById(rootView, id);
      if (sheetContentView == null) {
        break missingId;
      }
      LayoutTravelDestSheetBinding sheetContent = LayoutTravelDestSheetBinding.bind(sheetContentView);
      // The root must be a LinearLayout; the cast throws otherwise.
      return new FragmentEditTravelDestLayoutBinding((LinearLayout) rootView, contentLayout, editLayout, form, header, mapView, sheetContent);
    }
    // id still holds the last id assigned before the break, which is the missing view's id, e.g.
    // R.id.form if no form view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
