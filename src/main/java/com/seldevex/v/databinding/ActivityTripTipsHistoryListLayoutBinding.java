/*
 * Binds the trip-tips history screen: a list, a swipe-refresh layout and an included toolbar under
 * a LinearLayout root. inflate loads the layout and calls bind, which finds each id in order and
 * either fills every field or throws, naming the first one missing.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.seldevex.android.base.refresh.SmartSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ActivityTripTipsHistoryListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found independently of swipeRefreshLayout; bind does not check whether the list sits inside
   * the refresh layout.
   */
  public final RecyclerView recyclerView;

  public final SmartSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the included toolbar layout.
   */
  public final ViewToolbarBinding toolbarLayout;

  private ActivityTripTipsHistoryListLayoutBinding(LinearLayout rootView, RecyclerView recyclerView, SmartSwipeRefreshLayout swipeRefreshLayout, ViewToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is left unattached for the caller to place.
   */
  public static ActivityTripTipsHistoryListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTripTipsHistoryListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trip_tips_history_list_layout, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTripTipsHistoryListLayoutBinding bind(View rootView) {
    int id;
    // Breaking out keeps id at the id that returned null, and the code below names that id in the
    // exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SmartSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its view was found, as the last step before
      // construction.
      ViewToolbarBinding toolbarLayout = ViewToolbarBinding.bind(toolbarLayoutView);
      return new ActivityTripTipsHistoryListLayoutBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout, toolbarLayout);
    }
    // Example: without swipeRefreshLayout, id is R.id.swipeRefreshLayout when this runs, and the
    // toolbar lookup never happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
