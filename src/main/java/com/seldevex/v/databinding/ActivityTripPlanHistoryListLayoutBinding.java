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

public final class ActivityTripPlanHistoryListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final ViewToolbarBinding toolbarBinding;

  private ActivityTripPlanHistoryListLayoutBinding(LinearLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefresh, ViewToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTripPlanHistoryListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      ViewToolbarBinding toolbarBinding = ViewToolbarBinding.bind(toolbarBindingView);
      return new ActivityTripPlanHistoryListLayoutBinding((LinearLayout) rootView, recyclerView, refreshLayout, swipeRefresh, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
