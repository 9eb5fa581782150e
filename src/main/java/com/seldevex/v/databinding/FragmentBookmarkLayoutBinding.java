package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class FragmentBookmarkLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  public final FrameLayout rootContainer;

  public final RecyclerView uiBookmarkList;

  private FragmentBookmarkLayoutBinding(LinearLayout rootView, SwipeRefreshLayout refreshLayout, FrameLayout rootContainer, RecyclerView uiBookmarkList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rootContainer = rootContainer;
    this.uiBookmarkList = uiBookmarkList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBookmarkLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rootContainer;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }
      id = R.id.uiBookmarkList;
      RecyclerView uiBookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (uiBookmarkList == null) {
        break missingId;
      }
      return new FragmentBookmarkLayoutBinding((LinearLayout) rootView, refreshLayout, rootContainer, uiBookmarkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
