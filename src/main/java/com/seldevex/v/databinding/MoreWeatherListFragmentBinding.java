/*
 * Inflates or binds a FrameLayout screen with one RecyclerView child. inflate always finishes by
 * calling bind on the new root, which casts the root and looks up the list by id.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class MoreWeatherListFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public MoreWeatherListFragmentBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static MoreWeatherListFragmentBinding bind(View view) {
    FrameLayout rootView = (FrameLayout) view;
    // The list is not checked. A layout without this id leaves recyclerView null, and any later
    // call on it would throw.
    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
    return new MoreWeatherListFragmentBinding(rootView, recyclerView);
  }

  public static MoreWeatherListFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static MoreWeatherListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added afterwards when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.more_weather_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
