/*
 * Inflates and binds a layout under a LinearLayout root that holds a button, a text input, an
 * AppMapView, a RecyclerView and a toolbar. inflate builds the tree and hands it to bind. bind
 * finds each child in a fixed order and throws a NullPointerException naming the first missing
 * one, so any built instance has all five fields set.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class FragmentSelectLocationLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton button;

  public final AppCompatEditText editText;

  public final AppMapView mapView;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been found.
   */
  private FragmentSelectLocationLayoutBinding(LinearLayout rootView, MaterialButton button, AppCompatEditText editText, AppMapView mapView, RecyclerView recyclerView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container until it is added
   * somewhere.
   */
  public static FragmentSelectLocationLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectLocationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView below does the
    // attaching, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_select_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks button, editText, mapView, recyclerView and toolbar in that order; with mapView and
   * toolbar both absent, for example, the break leaves id at R.id.mapView and the message names
   * that view.
   */
  public static FragmentSelectLocationLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new FragmentSelectLocationLayoutBinding((LinearLayout) rootView, button, editText, mapView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
