/*
 * Gives typed access to the views of the fragment_travel_details_page layout, so callers avoid
 * repeated id lookups. inflate creates the view tree and hands its root to bind. bind resolves
 * eight ids in a fixed order and throws, naming the first absent one, before any instance is
 * built. The root is held as a general ViewGroup, so the layout's top element may be any container
 * type.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.MaterialToolbar;
import com.seldevex.v.R;

/**
 * The trip details page: toolbar, the feeds list (tipsList), the day-flag list (recyclerView) in the
 * bottom bar, and the floating action menu (panel) with its edit, hotel and mood buttons.
 */
public final class FragmentTravelDetailsPageBinding implements ViewBinding {
  /**
   * Typed as ViewGroup rather than a specific layout class, matching the cast in bind.
   */
  private final ViewGroup rootView;

  /**
   * bind checks only that this view exists; it is exposed as a plain View with no widget type.
   */
  public final View bottomBar;

  public final FloatingActionButton btnEdit;

  public final FloatingActionButton btnHotel;

  public final FloatingActionButton btnMood;

  public final FloatingActionMenu panel;

  public final RecyclerView recyclerView;

  public final RecyclerView tipsList;

  public final MaterialToolbar toolbar;

  /**
   * Private: instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentTravelDetailsPageBinding(ViewGroup rootView, View bottomBar, FloatingActionButton btnEdit,
      FloatingActionButton btnHotel, FloatingActionButton btnMood, FloatingActionMenu panel,
      RecyclerView recyclerView, RecyclerView tipsList, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnEdit = btnEdit;
    this.btnHotel = btnHotel;
    this.btnMood = btnMood;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.tipsList = tipsList;
    this.toolbar = toolbar;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached; the caller adds it to a container
   * later.
   */
  public static FragmentTravelDetailsPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTravelDetailsPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. This way inflate returns the layout
    // root, which bind needs, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_travel_details_page, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTravelDetailsPageBinding bind(View rootView) {
    // Set before each lookup, so when the block is left early it still names the view that failed.
    int id;
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.btnEdit;
      FloatingActionButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }
      id = R.id.btnHotel;
      FloatingActionButton btnHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnHotel == null) {
        break missingId;
      }
      id = R.id.btnMood;
      FloatingActionButton btnMood = ViewBindings.findChildViewById(rootView, id);
      if (btnMood == null) {
        break missingId;
      }
      id = R.id.panel;
      FloatingActionMenu panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tipsList;
      RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast succeeds for any container root. A root that is not a ViewGroup throws
      // ClassCastException.
      return new FragmentTravelDetailsPageBinding((ViewGroup) rootView, bottomBar, btnEdit, btnHotel, btnMood,
          panel, recyclerView, tipsList, toolbar);
    }
    // If btnHotel is absent, id still holds R.id.btnHotel, so the message names that entry even
    // when later views such as the toolbar are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
