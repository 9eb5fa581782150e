/*
 * Binds the fragment_train_mapview_layout layout: a map view, a note RecyclerView, a
 * swipe-to-refresh container and two ticket-related views. Only bind is offered, so the caller
 * inflates the layout itself. The ticketView id is found as a bare View and then wrapped by
 * TravelTrainTicketsViewBinding.bind, so that field holds a nested binding rather than the view
 * itself.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class FragmentTrainMapviewLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppMapView mapView;

  public final RecyclerView noteListView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding built from the view found under R.id.ticketView, not the View itself.
   */
  public final TravelTrainTicketsViewBinding ticketView;

  /**
   * A separate view under its own ticketsView id, kept as a plain View with no nested binding.
   */
  public final View ticketsView;

  private FragmentTrainMapviewLayoutBinding(LinearLayout rootView, AppMapView mapView, RecyclerView noteListView, SwipeRefreshLayout refreshLayout, TravelTrainTicketsViewBinding ticketView, View ticketsView) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.noteListView = noteListView;
    this.refreshLayout = refreshLayout;
    this.ticketView = ticketView;
    this.ticketsView = ticketsView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTrainMapviewLayoutBinding bind(View rootView) {
    // Holds the id being searched, so the error below names the view that was not found.
    int id;
    missingId: {
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.noteListView;
      RecyclerView noteListView = ViewBindings.findChildViewById(rootView, id);
      if (noteListView == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.ticketView;
      // Only the presence of this view is checked here. Typed access to its contents comes from
      // the nested binding made when the instance is built.
      View ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }
      id = R.id.ticketsView;
      View ticketsView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsView == null) {
        break missingId;
      }
      // The nested bind runs only after all five ids were found, so an absent ticketView is
      // reported by this method rather than from inside the nested binding.
      return new FragmentTrainMapviewLayoutBinding((LinearLayout) rootView, mapView, noteListView, refreshLayout, TravelTrainTicketsViewBinding.bind(ticketView), ticketsView);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
