/*
 * Holds the views of a pull-to-refresh screen whose root is the SwipeRefreshLayout passed in as
 * refreshLayout, plus an empty-state ViewStub, a second refresh layout and one list. The
 * constructor does no lookups, so whatever the caller passes, including null, is stored as is.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.view.ViewStub;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class FragmentProgrammeHomeV2LayoutBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  public final ViewStub emptyStub;

  public final SwipeRefreshLayout refreshLayout2;

  public final RecyclerView tripList;

  public final RecyclerView recyclerView;

  public final RecyclerView rvProgrammes;

  public final RecyclerView rvRecentTrip;

  public FragmentProgrammeHomeV2LayoutBinding(SwipeRefreshLayout refreshLayout, ViewStub emptyStub, SwipeRefreshLayout refreshLayout2, RecyclerView tripList) {
    // rootView and refreshLayout are the same object, so getRoot returns the outer refresh layout.
    this.rootView = refreshLayout;
    this.refreshLayout = refreshLayout;
    this.emptyStub = emptyStub;
    this.refreshLayout2 = refreshLayout2;
    this.tripList = tripList;
    // The one list of the screen, under the names other versions of the screen gave it.
    this.recyclerView = tripList;
    this.rvProgrammes = tripList;
    this.rvRecentTrip = tripList;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

}
