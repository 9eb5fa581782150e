/*
 * Binds the fragment_travel_note_home_layout layout: a SwipeRefreshLayout and a RecyclerView under
 * a FrameLayout root. The constructor stores each of the two views in two fields, so a listener or
 * adapter set through either name affects the same view. bind finds refreshLayout and then
 * recyclerView by id and throws on the first one missing.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.galvedex.R;

public final class FragmentTravelNoteHomeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /** The same view as recyclerView; the code reads it under this name too. */
  @NonNull
  public final RecyclerView noteListView;

  /** The same view as refreshLayout; the code reads it under this name too. */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Takes only the two views. The alias fields are filled from these arguments rather than looked
   * up.
   */
  public FragmentTravelNoteHomeLayoutBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.noteListView = recyclerView;
    this.swipeRefresh = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelNoteHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelNoteHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is a separate step below that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_note_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelNoteHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor, leaving id at the view that failed, for the throw below.
    missingId: {
      // refreshLayout is looked up before recyclerView, so if both ids are absent the error names
      // refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentTravelNoteHomeLayoutBinding((FrameLayout) rootView, refreshLayout, recyclerView);
    }
    // Turns the failing id into its full resource name, such as <package>:id/recyclerView, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
