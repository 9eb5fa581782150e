/*
 * Binds a generic list layout: a RecyclerView, a SwipeRefreshLayout and an included toolbar under
 * a LinearLayout root. bind looks them up in that order, wraps the toolbar in ViewToolbarBinding,
 * and throws a NullPointerException naming the first missing id. The constructor is private, so
 * instances come only from bind or inflate.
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

public final class ActivityCommonListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final ViewToolbarBinding toolbar;

  private ActivityCommonListLayoutBinding(LinearLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCommonListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, and attaching happens by hand
   * below. So attachToParent true requires a non-null parent.
   */
  public static ActivityCommonListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommonListLayoutBinding bind(View rootView) {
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
      id = R.id.toolbar;
      // The include is fetched as a plain View because its binding is built separately by
      // ViewToolbarBinding.bind.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding toolbar = ViewToolbarBinding.bind(toolbarView);
      return new ActivityCommonListLayoutBinding((LinearLayout) rootView, recyclerView, refreshLayout, toolbar);
    }
    // On the failure path id holds the lookup that failed. For example, it is R.id.refreshLayout
    // when the list was found but the refresh layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
