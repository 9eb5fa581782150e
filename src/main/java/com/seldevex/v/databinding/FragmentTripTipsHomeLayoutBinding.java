/*
 * Binds fragment_trip_tips_home_layout, which holds two RecyclerViews and two SwipeRefreshLayouts.
 * inflate builds the tree and passes its root to bind. bind finds all four views by id, in order,
 * and throws naming the first absent one. When it returns, each reference is non-null.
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

public final class FragmentTripTipsHomeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView list;

  /**
   * refreshLayout and swipeLayout have separate ids, so they are two distinct views. Each must
   * exist, and refresh state is set on each one independently.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final SwipeRefreshLayout swipeLayout;

  public final RecyclerView uiTripTipsList;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentTripTipsHomeLayoutBinding(LinearLayout rootView, RecyclerView list, SwipeRefreshLayout refreshLayout, SwipeRefreshLayout swipeLayout, RecyclerView uiTripTipsList) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.swipeLayout = swipeLayout;
    this.uiTripTipsList = uiTripTipsList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the root to a container.
   */
  public static FragmentTripTipsHomeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTripTipsHomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. Attaching, if requested,
    // happens on the next line.
    View root = inflater.inflate(R.layout.fragment_trip_tips_home_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTripTipsHomeLayoutBinding bind(View rootView) {
    // Holds the id of the current lookup. A failure exits the labelled block with it unchanged.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      id = R.id.uiTripTipsList;
      RecyclerView uiTripTipsList = ViewBindings.findChildViewById(rootView, id);
      if (uiTripTipsList == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded. The cast needs a LinearLayout root.
      return new FragmentTripTipsHomeLayoutBinding((LinearLayout) rootView, list, refreshLayout, swipeLayout, uiTripTipsList);
    }
    // The message names the first absent view. For example, if list exists but refreshLayout does
    // not, refreshLayout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
