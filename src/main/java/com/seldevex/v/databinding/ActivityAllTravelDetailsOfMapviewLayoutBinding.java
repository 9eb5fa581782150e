/*
 * Binds the map-based trip details layout: a map view, a toolbar, three text views, a summary
 * list, a current-location view and two text figures. bind looks up six children and hands them to
 * the constructor, and the constructor finds the other three itself with findViewById on the root.
 * No lookup here is checked for presence, so a child missing from the layout leaves its field null
 * and nothing is thrown.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class ActivityAllTravelDetailsOfMapviewLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppMapView mapView;

  public final AppCompatTextView textView;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView secondTextView;

  public final AppCompatTextView thirdTextView;

  public final RecyclerView summaryRv;

  public final View currentLocation;

  /** The trip's total route length and duration. */
  public final AppCompatTextView distanceText;

  public final AppCompatTextView durationText;

  public ActivityAllTravelDetailsOfMapviewLayoutBinding(FrameLayout layout, AppMapView mapView, AppCompatTextView textView, MaterialToolbar toolbar, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, RecyclerView summaryRv) {
    this.rootView = layout;
    this.mapView = mapView;
    this.textView = textView;
    this.toolbar = toolbar;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.summaryRv = summaryRv;
    // These three are found by the constructor, not passed in, so they are filled however the
    // binding is built, including when a caller uses the public constructor directly.
    this.currentLocation = layout.findViewById(R.id.currentLocation);
    this.distanceText = layout.findViewById(R.id.distanceText);
    this.durationText = layout.findViewById(R.id.durationText);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAllTravelDetailsOfMapviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllTravelDetailsOfMapviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching is a separate step. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_travel_details_of_mapview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllTravelDetailsOfMapviewLayoutBinding bind(View view) {
    AppMapView mapView = ViewBindings.findChildViewById(view, R.id.mapView);
    AppCompatTextView textView = ViewBindings.findChildViewById(view, R.id.textView);
    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
    AppCompatTextView secondTextView = ViewBindings.findChildViewById(view, R.id.secondTextView);
    AppCompatTextView thirdTextView = ViewBindings.findChildViewById(view, R.id.thirdTextView);
    // The list is looked up under recyclerView_5f9, not under summaryRv, so that is the id the
    // layout must keep for summaryRv to be set.
    RecyclerView summaryRv = ViewBindings.findChildViewById(view, R.id.recyclerView_5f9);
    return new ActivityAllTravelDetailsOfMapviewLayoutBinding((FrameLayout) view, mapView, textView, toolbar, secondTextView, thirdTextView, summaryRv);
  }
}
