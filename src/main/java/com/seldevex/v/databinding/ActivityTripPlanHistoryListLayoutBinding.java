/*
 * Holds the trip-plan history screen's list, refresh layouts and toolbar binding, taking views
 * that were already found through its public constructor instead of looking them up itself.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.android.base.refresh.SmartSwipeRefreshLayout;
import com.seldevex.v.R;

public final class ActivityTripPlanHistoryListLayoutBinding implements ViewBinding {
  private final SmartSwipeRefreshLayout rootView;

  public final RecyclerView recyclerView;

  public final SmartSwipeRefreshLayout refreshLayout;

  public final SmartSwipeRefreshLayout swipeRefresh;

  public final ViewToolbarBinding toolbarBinding;

  /** The screen's root, under the name the load callback posts to. */
  public final SmartSwipeRefreshLayout container;

  /**
   * rootView and container both take the refreshLayout argument, so getRoot and container return
   * that same object; swipeRefresh is stored as passed, and nothing here checks any argument for
   * null.
   */
  public ActivityTripPlanHistoryListLayoutBinding(RecyclerView recyclerView, SmartSwipeRefreshLayout refreshLayout, SmartSwipeRefreshLayout swipeRefresh, ViewToolbarBinding toolbarBinding) {
    this.rootView = refreshLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbarBinding = toolbarBinding;
    this.container = refreshLayout;
  }

  @Override
  public SmartSwipeRefreshLayout getRoot() {
    return rootView;
  }

}
