/*
 * Binds the views of the screen for creating and editing trip tips: a search field, map views,
 * several lists, and buttons for adding a place, export preview, location and zoom. bind looks up
 * thirteen views by id in a fixed order and builds the binding only if all are present. Otherwise
 * it throws a NullPointerException naming the first missing id. rvInterestingPoi gets no lookup of
 * its own; the constructor points it at the same RecyclerView as rvDayFlags, so both fields share
 * one object.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class FragmentCreateEdtiTripTipsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnAddPlace;

  public final MaterialButton btnPreviewExport;

  public final View contentLayout;

  public final AppCompatEditText etSearch;

  public final FrameLayout mapContainer;

  public final AppMapView mapView;

  public final RecyclerView recyclerView;

  public final RecyclerView rvDayFlags;

  public final RecyclerView rvTips;

  /**
   * A second AppMapView, separate from mapView, found under its own id.
   */
  public final AppMapView selectPoint;

  public final MaterialButton btnLocation;

  public final MaterialButton btnZoomIn;

  public final MaterialButton btnZoomOut;

  /** The day chips (rvDayFlags), under the name the screen's setup uses. */
  public final RecyclerView rvInterestingPoi;

  /**
   * Private, so the only way to build one is bind, which has already checked that none of its
   * thirteen looked-up views is null.
   */
  private FragmentCreateEdtiTripTipsLayoutBinding(LinearLayout rootView, MaterialButton btnAddPlace, MaterialButton btnPreviewExport, View contentLayout, AppCompatEditText etSearch, FrameLayout mapContainer, AppMapView mapView, RecyclerView recyclerView, RecyclerView rvDayFlags, RecyclerView rvTips, AppMapView selectPoint, MaterialButton btnLocation, MaterialButton btnZoomIn, MaterialButton btnZoomOut) {
    this.rootView = rootView;
    this.btnAddPlace = btnAddPlace;
    this.btnPreviewExport = btnPreviewExport;
    this.contentLayout = contentLayout;
    this.etSearch = etSearch;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.rvDayFlags = rvDayFlags;
    this.rvTips = rvTips;
    this.selectPoint = selectPoint;
    this.btnLocation = btnLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    // Any change made through rvInterestingPoi, such as setting an adapter, also affects
    // rvDayFlags, because both hold one reference.
    this.rvInterestingPoi = rvDayFlags;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateEdtiTripTipsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateEdtiTripTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done below by addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_edti_trip_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateEdtiTripTipsLayoutBinding bind(View rootView) {
    int id;
    // Each required view is searched for under the root. A null result exits the labelled block at
    // once, leaving id on the view that failed.
    missingId: {
      id = R.id.btnAddPlace;
      MaterialButton btnAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlace == null) {
        break missingId;
      }
      id = R.id.btnPreviewExport;
      MaterialButton btnPreviewExport = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewExport == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Only this lookup feeds two fields: the found view becomes both rvDayFlags and
      // rvInterestingPoi.
      id = R.id.rvDayFlags;
      RecyclerView rvDayFlags = ViewBindings.findChildViewById(rootView, id);
      if (rvDayFlags == null) {
        break missingId;
      }
      id = R.id.rvTips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }
      id = R.id.selectPoint;
      AppMapView selectPoint = ViewBindings.findChildViewById(rootView, id);
      if (selectPoint == null) {
        break missingId;
      }
      id = R.id.btnLocation;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }
      id = R.id.btnZoomIn;
      MaterialButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }
      id = R.id.btnZoomOut;
      MaterialButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }
      // All thirteen lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentCreateEdtiTripTipsLayoutBinding((LinearLayout) rootView, btnAddPlace, btnPreviewExport, contentLayout, etSearch, mapContainer, mapView, recyclerView, rvDayFlags, rvTips, selectPoint, btnLocation, btnZoomIn, btnZoomOut);
    }
    // For example, if selectPoint is missing, id still holds R.id.selectPoint. The message then
    // reports that view's resource name, and no view after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
