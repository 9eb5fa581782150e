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

public final class FragmentProgrammeHomeV2LayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView rvProgrammes;

  public final RecyclerView rvRecentTrip;

  private FragmentProgrammeHomeV2LayoutBinding(LinearLayout rootView, SwipeRefreshLayout refreshLayout, RecyclerView rvProgrammes, RecyclerView rvRecentTrip) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvProgrammes = rvProgrammes;
    this.rvRecentTrip = rvRecentTrip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProgrammeHomeV2LayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rvProgrammes;
      RecyclerView rvProgrammes = ViewBindings.findChildViewById(rootView, id);
      if (rvProgrammes == null) {
        break missingId;
      }
      id = R.id.rvRecentTrip;
      RecyclerView rvRecentTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentTrip == null) {
        break missingId;
      }
      return new FragmentProgrammeHomeV2LayoutBinding((LinearLayout) rootView, refreshLayout, rvProgrammes, rvRecentTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
