/*
 * Binds the foot-points page layout, a LinearLayoutCompat root with two RecyclerViews, and exposes
 * them as final fields. inflate builds the view tree and hands its root to bind, which finds both
 * lists by id and throws if either is absent. Because bind casts the root, the layout's top
 * element must be a LinearLayoutCompat, or bind fails with a ClassCastException.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MoodManagerFootPointsPageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView dateListsView;

  @NonNull
  public final RecyclerView locationTimeLines;

  public MoodManagerFootPointsPageLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView dateListsView, @NonNull RecyclerView locationTimeLines) {
    this.rootView = rootView;
    this.dateListsView = dateListsView;
    this.locationTimeLines = locationTimeLines;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodManagerFootPointsPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodManagerFootPointsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root joins the parent through addView, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.mood_manager_foot_points_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodManagerFootPointsPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // dateListsView is looked up before locationTimeLines. If both are absent, the exception names
    // only dateListsView, because the block is left at the first failure.
    missingId: {
      id = R.id.dateListsView;
      RecyclerView dateListsView = ViewBindings.findChildViewById(rootView, id);
      if (dateListsView == null) {
        break missingId;
      }

      id = R.id.locationTimeLines;
      RecyclerView locationTimeLines = ViewBindings.findChildViewById(rootView, id);
      if (locationTimeLines == null) {
        break missingId;
      }

      return new MoodManagerFootPointsPageLayoutBinding((LinearLayoutCompat) rootView, dateListsView, locationTimeLines);
    }
    // getResourceName turns the id that caused the break into its full resource name, so the
    // message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
